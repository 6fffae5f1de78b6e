/*
 * Finds a ViewBinding or ViewModel class passed as a type argument somewhere in the target's
 * generic superclass chain, and inflates bindings by calling the class's static inflate method by
 * reflection. Each lookup walks upward from the direct superclass until some level's arguments
 * fit. inflateGenericBinding tries every argument. resolveBinding picks one argument by position
 * and hands it to a creator lambda, which the Fragment and Activity extensions supply.
 * viewModelClassOf takes the first argument assignable to ViewModel.
 */
package com.ixrotor.library.mvvm.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateGenericBinding(
    target: Any,
    layoutInflater: LayoutInflater,
    group: ViewGroup?,
    attachToParent: Boolean
): VB {

    // superClass always holds the generic form of classType, so both advance together, and the
    // loop ends after the Object level.
    var superClass = target.javaClass.genericSuperclass

    var classType: Class<*>? = target.javaClass.superclass

    while (classType != null) {

        if (superClass is ParameterizedType) {

            val arguments = superClass.actualTypeArguments

            arguments.forEach { type ->
                try {
                    // A non-Class argument, such as a type variable, fails this cast; a class
                    // without inflate(LayoutInflater, ViewGroup, boolean) fails getMethod. Both
                    // land in the empty catch, so the next argument is tried.
                    val cls = type as Class<VB>

                    val inflate =
                        cls.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.java
                        )

                    // An exception thrown inside inflate itself is rethrown rather than
                    // skipped.
                    return inflate.invoke(null, layoutInflater, group, attachToParent) as VB
                } catch (e: InvocationTargetException) {
                    // Unwrapping hands callers the exception that inflate itself threw, instead of
                    // the reflection wrapper.
                    throw e.targetException
                } catch (e: Exception) {
                }
            }
        }

        superClass = classType.genericSuperclass

        classType = classType.superclass
    }
    throw IllegalArgumentException("ViewBinding no found! target:$target")
}


/**
 * 获取VB泛型类，交给create创建ViewBinding
 */
@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> Any.resolveBinding(create: (Class<VB>) -> VB): VB {
    var superClass: Type? = javaClass.genericSuperclass
    var clazz: Class<*>? = javaClass.superclass
    while (clazz != null) {

        if (superClass is ParameterizedType) {
            try {
                // Choice is by position only: with one argument that argument is used, otherwise
                // the second one is, so Base<VM, VB> yields VB.
                return if (superClass.actualTypeArguments.size == 1) {
                    val type = superClass.actualTypeArguments[0] as Class<VB>
                    create(type)
                } else {
                    val type = superClass.actualTypeArguments[1] as Class<VB>
                    create(type)
                }

            } catch (e: NoSuchMethodException) {
            } catch (e: ClassCastException) {
                // 构造方法寻找失败在，尝试从父类泛型中找
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        // After a failed cast or a missing inflate method, the search moves one level up;
        // exceptions thrown inside inflate propagate unwrapped.
        superClass = clazz.genericSuperclass
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("没有找到ViewBinding泛型")

}


@Suppress("UNCHECKED_CAST")
public fun <VB : ViewBinding> Fragment.inflateBinding(
    layoutInflater: LayoutInflater,
    group: ViewGroup?,
    attachToParent: Boolean
): VB {
    // Uses the three-argument inflate, so the fragment can pass its container and the attach flag.
    return resolveBinding {
        inflateBindingFromClassWithGroup(layoutInflater, group, attachToParent, it) as VB
    }
}


fun inflateBindingFromClass(inflater: LayoutInflater, clazz: Class<*>): ViewBinding {

    val inflate =
        clazz.getMethod("inflate", LayoutInflater::class.java)

    // A null receiver works because inflate is static; a missing method throws
    // NoSuchMethodException, which resolveBinding treats as a miss.
    return inflate.invoke(null, inflater) as ViewBinding
}

fun inflateBindingFromClassWithGroup(
    inflater: LayoutInflater,
    group: ViewGroup?,
    attachToParent: Boolean,
    clazz: Class<*>
): ViewBinding {

    // Boolean::class.java is the primitive boolean class, which matches the inflate signature of
    // generated bindings.
    val inflate =
        clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

    return inflate.invoke(null, inflater, group, attachToParent) as ViewBinding
}

@Suppress("UNCHECKED_CAST")
public fun <VB : ViewBinding> AppCompatActivity.inflateWithGeneric(layoutInflater: LayoutInflater): VB {
    return resolveBinding {
        // Activities use the single-argument inflate, with no parent view.
        inflateBindingFromClass(layoutInflater, it) as VB
    }
}

/** The ViewModel class among the type arguments of [target]'s generic superclasses. */
@Suppress("UNCHECKED_CAST")
fun <VM : androidx.lifecycle.ViewModel> viewModelClassOf(target: Any): Class<VM> {
    var type: Type? = target.javaClass.genericSuperclass
    var clazz: Class<*>? = target.javaClass.superclass
    while (clazz != null) {
        (type as? ParameterizedType)?.actualTypeArguments?.forEach {
            // Only plain Class arguments qualify, and the first one assignable to ViewModel wins,
            // whatever its position: Base<VB, VM> and Base<VM, VB> both resolve.
            if (it is Class<*> && androidx.lifecycle.ViewModel::class.java.isAssignableFrom(it)) return it as Class<VM>
        }
        type = clazz.genericSuperclass
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("ViewModel type argument not found: $target")
}

/** [viewModelClassOf] for callers that go through ViewModelClassResolver. */
object ViewModelClassResolver {
    @JvmStatic
    fun resolve(target: Any): Class<out androidx.lifecycle.ViewModel> = viewModelClassOf(target)
}
