/*
 * Screen where the user views and changes their portrait. onCreate inflates the binding, wires the
 * click listeners and sends PortraitMineRequest, whose listener sets mineItem and calls
 * updateViews. Choosing a people in PortraitPeopleSelectDialog sets people through
 * PortraitPeopleCallback and calls updateViews again. The apply button is enabled only while the
 * chosen people differs from the current item, and PortraitApplyListener disables it after a
 * successful apply.
 */
package chat.bithouse.kachi.virtual

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.databinding.ActivityPortraitSetBinding
import chat.bithouse.kachi.virtual.bean.PortraitMineItem
import chat.bithouse.kachi.virtual.bean.PortraitPeople
import chat.bithouse.kachi.virtual.request.PortraitMineRequest
import coil.Coil
import coil.request.ImageRequest
import unnamed.CommonUtils
import unnamed.PortraitSetClickListener

/**
 * Portrait setting [Activity].
 */
class PortraitSetActivity : BizBaseActivity() {
    companion object {
        /**
         * Index of the item that PortraitMineListener takes from the returned list.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned in onCreate before initViews, and every listener and callback reads it, so none of
     * them may run earlier.
     */
    lateinit var binding: ActivityPortraitSetBinding

    var mineItem: PortraitMineItem? = null
    var peopleDialog: PortraitPeopleSelectDialog? = null

    var people: PortraitPeople? = null

    var initialized = true

    fun initViews() {
        binding.topBar.setTitle(getString(R.string.portrait_my))
        binding.tvPerson.setOnClickListener(PortraitSetClickListener(this, 0))
        binding.ivPerson.setOnClickListener(PortraitSetClickListener(this, 1))
        binding.vPortraitAdd.setOnClickListener(PortraitSetClickListener(this, 2))
        binding.vList.setOnClickListener(PortraitSetClickListener(this, 3))
        binding.ivListWait.setOnClickListener(PortraitSetClickListener(this, 4))
        binding.tvApply.setOnClickListener(PortraitSetClickListener(this, 5))

        // Apply starts disabled and dimmed until a people other than the current one is chosen.
        binding.tvApply.setEnabled(false)
        binding.tvApply.setAlpha(0.4f)
    }

    fun updateViews() {
        // The current item's peopleUrl fills both the large image and the list thumbnail.
        mineItem?.let {
            binding.groupPortraitAdd.setVisibility(View.GONE)
            binding.ivPeople.setVisibility(View.VISIBLE)
            val peopleLoader = Coil.imageLoader(binding.ivPeople.context)
            val peopleBuilder = ImageRequest.Builder(binding.ivPeople.context).data(it.peopleUrl)
            CommonUtils.loadImageInto(peopleBuilder, binding.ivPeople, peopleLoader)
            val listLoader = Coil.imageLoader(binding.ivListPortrait.context)
            val listBuilder = ImageRequest.Builder(binding.ivListPortrait.context).data(it.peopleUrl)
            listBuilder.target(binding.ivListPortrait)
            listLoader.enqueue(listBuilder.build())
        }
        // Runs after the mineItem block, so a chosen people replaces the large image while the
        // thumbnail keeps showing the current item.
        people?.let {
            binding.groupPortraitAdd.setVisibility(View.GONE)
            binding.ivPeople.setVisibility(View.VISIBLE)
            // For example, with peopleId "a" on the current item, choosing "a" disables the button
            // at 0.4 alpha and choosing "b" enables it at 1.0. With no mineItem, any non-null id
            // enables it.
            binding.tvApply.setEnabled(!TextUtils.equals(mineItem?.peopleId, it.id))
            binding.tvApply.setAlpha(if (binding.tvApply.isEnabled()) 1.0f else 0.4f)
            val peopleLoader = Coil.imageLoader(binding.ivPeople.context)
            val peopleBuilder = ImageRequest.Builder(binding.ivPeople.context).data(it.url)
            CommonUtils.loadImageInto(peopleBuilder, binding.ivPeople, peopleLoader)
        }
    }

    fun showPeopleDialog() {
        // The dialog is created once and reused, and its selection and callback are reset before
        // each show.
        if (null == peopleDialog) {
            peopleDialog = PortraitPeopleSelectDialog();
            peopleDialog?.arguments = Bundle()
        }
        // Preselects the chosen people first, then the current item's people, and otherwise an
        // empty string.
        val selectedId = people?.id ?: mineItem?.peopleId ?: ""
        peopleDialog?.selectedId = selectedId
        peopleDialog?.callback = PortraitPeopleCallback(this)
        peopleDialog?.show(
            supportFragmentManager,
            "PortraitSetSelectDialog"
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPortraitSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any exception during setup or while sending the request closes the screen.
        try {
            initViews()
            PortraitMineRequest().apply {
                listener = PortraitMineListener(this@PortraitSetActivity)
            }.execute()
        } catch (e: Exception) {
            e.toString()
            finish()
        }
    }
}
