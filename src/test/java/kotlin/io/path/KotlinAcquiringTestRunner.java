package kotlin.io.path;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's sandbox leaves classes under "kotlin." to the outer class loader, so an object in
 * such a package could not be handed the sandbox's Android classes. This runner lets the sandbox
 * load them too.
 */
public class KotlinAcquiringTestRunner extends RobolectricTestRunner {
    public KotlinAcquiringTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        return builder.build();
    }
}
