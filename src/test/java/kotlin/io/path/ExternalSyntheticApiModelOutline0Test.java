/*
 * Calls each static helper of ExternalSyntheticApiModelOutline0 on real Android objects under
 * Robolectric and checks that the value passed reaches the object, or that the built object holds
 * it. The class sits under kotlin.io.path, hence KotlinAcquiringTestRunner.
 */
package kotlin.io.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import dalvik.system.DelegateLastClassLoader;

import java.util.Comparator;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KotlinAcquiringTestRunner.class)
public class ExternalSyntheticApiModelOutline0Test {

    @Test
    public void callsReachTheAndroidObjects() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        // The assertSame checks below show the options fields receive the very ColorSpace
        // instances passed, not equal copies.
        ExternalSyntheticApiModelOutline0.setOutConfig(options, Bitmap.Config.RGB_565);
        ExternalSyntheticApiModelOutline0.setInPreferredColorSpace(options, srgb);
        ExternalSyntheticApiModelOutline0.setOutColorSpace(options, p3);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(p3, options.outColorSpace);

        // With a reverse comparator the queue polls its largest element first: after adding 1, 3
        // and 2 it yields 3, then 2, which a natural-order queue would not.
        PriorityQueue<Integer> queue = ExternalSyntheticApiModelOutline0.createPriorityQueue(Comparator.reverseOrder());
        queue.add(1);
        queue.add(3);
        queue.add(2);
        assertEquals(Integer.valueOf(3), queue.poll());
        assertEquals(Integer.valueOf(2), queue.poll());

        KeyGenParameterSpec spec = ExternalSyntheticApiModelOutline0.createKeyGenParameterSpecBuilder("printer-key", KeyProperties.PURPOSE_SIGN).build();
        assertEquals("printer-key", spec.getKeystoreAlias());
        assertEquals(KeyProperties.PURPOSE_SIGN, spec.getPurposes());

        // Uses the location of the JUnit jar or directory as the dex path, an existing path that
        // the loader's toString is expected to show.
        String path = Test.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        ClassLoader parent = getClass().getClassLoader();
        DelegateLastClassLoader loader = ExternalSyntheticApiModelOutline0.createDelegateLastClassLoader(path, parent);
        assertSame(parent, loader.getParent());
        assertTrue(loader.toString().contains(path));
    }
}
