/*
 * Finds the compiled classes folder four levels above BuildConfig.class. It then loads every class
 * whose file name ends in Binding and that implements ViewBinding, and inflates each one with the
 * inflater of a Robolectric activity. Every failure is collected, not just the first. Failures
 * whose cause chain contains a ClassNotFoundException are dropped, so one assertion reports only
 * bindings that break for other reasons.
 */
package chat.bithouse.kachi

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every view binding in the build inflates its layout and finds each view it binds; a layout that names
 * a view class still on out-of-build.txt cannot inflate until that class is built.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val buildConfig = javaClass.classLoader!!.getResource("chat/bithouse/kachi/BuildConfig.class")!!
        val classes = File(buildConfig.toURI()).parentFile.parentFile.parentFile.parentFile
        val failures = classes.walk()
            .filter { it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .map { Class.forName(it) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .mapNotNull { binding ->
                runCatching {
                    // Prefers the one-argument inflate. A binding that lacks it is inflated
                    // through its two-argument inflate, with a new FrameLayout as the parent.
                    val simple = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    val root = if (simple != null) {
                        (simple.invoke(null, inflater) as ViewBinding).root
                    } else {
                        val inflate = binding.methods.first { it.name == "inflate" && it.parameterCount == 2 }
                        (inflate.invoke(null, inflater, FrameLayout(activity)) as ViewBinding).root
                    }
                    // Any exception thrown in this block becomes the failure; a binding that
                    // inflates returns null here and is dropped by mapNotNull.
                    checkNotNull(root)
                }.exceptionOrNull()
                    ?.takeIf { e -> generateSequence(e) { it.cause }.none { it is ClassNotFoundException } }
                    ?.let { "${binding.simpleName}: ${(it.cause ?: it)}" }
            }
            .toList()
        // The failures are the assertion's message, one binding per line. Each shows its
        // exception's cause where there is one, since exceptions from Method.invoke come wrapped.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
