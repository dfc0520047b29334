/*
 * Static helpers that each make one Android or Java API call: writing a field of
 * BitmapFactory.Options, or building a PriorityQueue, a KeyGenParameterSpec.Builder or a
 * DelegateLastClassLoader. They share no state and need no call order.
 */
package kotlin.io.path

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.security.keystore.KeyGenParameterSpec
import dalvik.system.DelegateLastClassLoader
import java.util.Comparator
import java.util.PriorityQueue

object ExternalSyntheticApiModelOutline0 {
    /**
     * The decoder normally fills outConfig and outColorSpace itself; these setters write the
     * fields directly.
     */
    @JvmStatic
    fun setOutConfig(options: BitmapFactory.Options, outConfig: Bitmap.Config?) {
        options.outConfig = outConfig
    }

    @JvmStatic
    fun setInPreferredColorSpace(options: BitmapFactory.Options, inPreferredColorSpace: ColorSpace?) {
        options.inPreferredColorSpace = inPreferredColorSpace
    }

    @JvmStatic
    fun setOutColorSpace(options: BitmapFactory.Options, outColorSpace: ColorSpace?) {
        options.outColorSpace = outColorSpace
    }

    /**
     * A null comparator makes the queue use the elements' natural ordering.
     */
    @JvmStatic
    fun <E> createPriorityQueue(comparator: Comparator<in E?>?): PriorityQueue<E?> = PriorityQueue(comparator)

    /**
     * The string is the keystore alias and the int the purpose flags.
     */
    @JvmStatic
    fun createKeyGenParameterSpecBuilder(s: String, i: Int): KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(s, i)

    /**
     * This loader searches its own path before delegating to the parent.
     */
    @JvmStatic
    fun createDelegateLastClassLoader(s: String, loader: ClassLoader?): DelegateLastClassLoader =
        DelegateLastClassLoader(s, loader)

    // Intentionally empty.
    @JvmStatic
    fun noOpPrimary() {
    }

    // Intentionally empty.
    @JvmStatic
    fun noOpSecondary() {
    }

    // Intentionally empty.
    @JvmStatic
    fun noOpTertiary() {
    }
}
