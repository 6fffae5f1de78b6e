/*
 * Finds a ViewBinding class from a container class's generic superclass and creates it by
 * reflection, either by binding an existing view or by inflating a new layout.
 * createBindingFromType chains the two steps: getBindingClass reads the first type argument, then
 * createBinding calls the binding class's static bind or inflate method. Reflection failures are
 * printed and rethrown. createBinding also shows the error in a long Toast on the top activity
 * before rethrowing.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.lifecycle.LifecycleManager
import java.lang.reflect.ParameterizedType

object ViewBindingUtils {

    /**
     * 根据类的继承关系，获取第index个泛型的Class引用
     * @param clazz 类的Class引用
     * @param index 泛型在第几个位置
     */

    fun <VB : ViewBinding, T : Any?> getBindingClass(clazz: Class<T>, index: Int = 0): Class<VB> {
        // If the class does not itself extend a parameterized type, its parent's superclass is
        // used, so a subclass of a generic base still resolves. A deeper chain or a raw
        // grandparent makes the cast throw ClassCastException.
        val type = if (clazz.genericSuperclass is ParameterizedType) {
            clazz.genericSuperclass as ParameterizedType
        } else {
            clazz.superclass!!.genericSuperclass as ParameterizedType
        }
        // The cast is unchecked, and a type argument that is itself parameterized is not a Class,
        // so it throws here.
        return type.actualTypeArguments[index] as Class<VB>
    }

    /**
     * 创建一个ViewBinding实例变量
     *
     * @param inflater 用于加载xml布局文件
     * @param parent 用于[inflate]
     * @param view 某些容器类型可以是null(比如Fragment)
     * @param clazz ViewBinding的Class对象
     */
    fun <VB : ViewBinding> createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        view: View?,
        clazz: Class<VB>
    ): VB {
        try {
            // A non-null view takes priority, and inflater and parent are then ignored.
            return if (view != null) {
                clazz.getMethod(
                    "bind",
                    View::class.java
                ).invoke(null, view) as VB
            } else {
                // The layout is inflated with attachToParent false, so parent only supplies layout
                // parameters and the caller must add the root view itself.
                return clazz.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, false) as VB
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                LifecycleManager.getInstance().getTopActivity(),
                e.toString(),
                Toast.LENGTH_LONG
            ).show()
            throw e
        }
    }

    /**
     * 创建一个ViewBinding实例变量
     *
     * @param inflater 用于加载xml布局文件
     * @param parent 用于[inflate]
     * @param view 某些容器类型可以是null(比如Fragment)
     * @param clazz 容器类，比如Activity、Fragment
     */
    fun <VB : ViewBinding, T : Any?> createBindingFromType(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        view: View?,
        clazz: Class<T>
    ): VB {
        try {
            return createBinding(inflater, parent, view, getBindingClass<VB, T>(clazz, 0))
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
