package com.milavan.daimaniu;

/**
 * The tests' system class loader. RxJava and conscrypt ask the system loader for
 * android.os.Build to tell whether they run on Android; outside Robolectric's sandbox that class
 * is android-all's own, whose natives are not there, so its start fails and RxJava fails with it.
 * Like the stub android.jar of an Android build, this loader has no such class.
 */
public class SystemLoader extends ClassLoader {

    public SystemLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
