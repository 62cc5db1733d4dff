/*
 * Checks every generated view-binding class against its layout. The binding classes are found by
 * listing two package folders on the test class path, and each layout is inflated under a
 * throwaway parent. The class's static bind is then run on the inflated root. Failures are
 * collected as text and compared with an empty list at the end, so one run reports every broken
 * layout instead of stopping at the first.
 */
package com.elvanex.ekaemin.plusplusbortzi.drawing

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its committed binding class: a missing or mistyped view fails it. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val bindings = listOf("com/taldetec/databinding", "com/vk/module/sticker/databinding").flatMap { dir ->
            File(javaClass.classLoader!!.getResource(dir)!!.toURI()).list()!!
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
        }
        // The exact count means a binding class dropping out of a folder fails the test, rather
        // than quietly shrinking what is checked.
        assertEquals(57, bindings.size)
        val failures = bindings.mapNotNull { cls ->
            runCatching {
                // ViewBinding naming: DialogNewFeatureDislpayBinding -> dialog_new_feature_dislpay
                val name = cls.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                val layout = activity.resources.getIdentifier(name, "layout", activity.packageName)
                // With attachToRoot false, the layout's own root is returned, carrying layout
                // params made by the FrameLayout.
                val root = inflater.inflate(layout, FrameLayout(activity), false)
                // invoke wraps whatever bind throws, which is why the failure text prefers the
                // exception's cause when there is one.
                val binding = cls.getMethod("bind", View::class.java).invoke(null, root) as ViewBinding
                assertTrue(binding.root.javaClass.name, cls.getMethod("getRoot").returnType.isInstance(binding.root))
            }.exceptionOrNull()?.let { "${cls.simpleName}: ${(it.cause ?: it)}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
