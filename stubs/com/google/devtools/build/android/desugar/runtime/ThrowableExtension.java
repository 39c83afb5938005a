// Stand-in for the desugar runtime (ThrowableExtension), which no registry serves: the build tool's helper that
// decompiled code calls in place of Throwable.printStackTrace(); here the platform does it directly.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
