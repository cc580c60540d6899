/*
 * Handles a compound button's check change by branching on the type byte given at construction.
 */
package unnamed

import android.widget.CompoundButton

class ControlCheckedListener(any: Any, val type: Byte) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // these branches read a lateinit data factory that is not initialized
            0.toByte() -> {
                throw UninitializedPropertyAccessException("lateinit property mAvatarDataFactory has not been initialized")
            }
            // Type 1 has no effect, so toggling only changes the button's own checked state.
            1.toByte() -> {
            }
            2.toByte() -> {
                throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
            }
            else -> {
                throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
            }
        }
    }
}
