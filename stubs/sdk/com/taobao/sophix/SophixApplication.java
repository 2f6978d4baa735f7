/*
 * Builds and drives the real application by reflection. The entry lookup climbs from the runtime
 * class up to, but not including, SophixApplication, and takes the first annotated nested class it
 * meets; if none is found, attachBaseContext creates nothing and every forward is skipped. An
 * exception thrown inside the real application's constructor or attach reaches the caller
 * unwrapped if it is a RuntimeException or Error, otherwise wrapped in IllegalStateException.
 * Relay looks up each dispatch method once per name and remembers a missing or inaccessible one,
 * so later events of that kind are dropped.
 */
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Sophix hot-fix SDK's stub Application ({@code com.taobao.sophix}, not served by a
 * registry here). In {@link #attachBaseContext} it finds the class nested in {@code getClass()} that
 * carries {@link SophixEntry}, creates the named Application with its no-arg constructor and
 * attaches it to this application's base context (through the framework's {@code Application.attach},
 * else {@code ContextWrapper.attachBaseContext}); {@link #onCreate} and the other application calls
 * are forwarded to it, and this application's activity lifecycle events are relayed to it (through
 * its hidden {@code dispatchActivity*} methods, skipped where missing), so that callbacks registered
 * on the real application run.
 */
public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<?> entry = findEntry(getClass());
        if (entry == null) return;
        try {
            Constructor<?> c = entry.getDeclaredConstructor();
            c.setAccessible(true);
            realApplication = (Application) c.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("cannot create the @SophixEntry application " + entry.getName(), e);
        }
        attach(realApplication, base);
        registerActivityLifecycleCallbacks(new Relay(realApplication));
    }

    /** The application named by {@link SophixEntry}, or null if there is none. */
    public Application getRealApplication() { return realApplication; }

    @Override public void onCreate() {
        super.onCreate();
        if (realApplication != null) realApplication.onCreate();
    }

    @Override public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) realApplication.onTerminate();
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) realApplication.onConfigurationChanged(newConfig);
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) realApplication.onLowMemory();
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) realApplication.onTrimMemory(level);
    }

    private static Class<?> findEntry(Class<?> type) {
        for (Class<?> t = type; t != null && t != SophixApplication.class; t = t.getSuperclass()) {
            for (Class<?> nested : t.getDeclaredClasses()) {
                SophixEntry e = nested.getAnnotation(SophixEntry.class);
                if (e != null) return e.value();
            }
        }
        return null;
    }

    private static void attach(Application app, Context base) {
        Method m = null;
        try {
            m = Application.class.getDeclaredMethod("attach", Context.class);
            m.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        try {
            if (m == null) {
                m = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                m.setAccessible(true);
            }
            m.invoke(app, base);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + app.getClass().getName(), e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new IllegalStateException(t);
    }

    /** Relays each activity event of the stub application to the real one's dispatch method. */
    private static final class Relay implements ActivityLifecycleCallbacks {
        private static final Object MISSING = new Object();
        private final Application target;
        private final Map<String, Object> methods = new ConcurrentHashMap<>();

        Relay(Application target) { this.target = target; }

        private void relay(String name, Activity a) { call(name, new Class<?>[]{Activity.class}, a); }

        private void relay(String name, Activity a, Bundle b) { call(name, new Class<?>[]{Activity.class, Bundle.class}, a, b); }

        private void call(String name, Class<?>[] types, Object... args) {
            Object m = methods.computeIfAbsent(name, n -> {
                try {
                    Method found = Application.class.getDeclaredMethod(n, types);
                    found.setAccessible(true);
                    return found;
                } catch (ReflectiveOperationException | RuntimeException e) {
                    return MISSING;
                }
            });
            if (m == MISSING) return;
            try {
                ((Method) m).invoke(target, args);
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                methods.put(name, MISSING);
            }
        }

        @Override public void onActivityPreCreated(Activity a, Bundle b) { relay("dispatchActivityPreCreated", a, b); }
        @Override public void onActivityCreated(Activity a, Bundle b) { relay("dispatchActivityCreated", a, b); }
        @Override public void onActivityPostCreated(Activity a, Bundle b) { relay("dispatchActivityPostCreated", a, b); }
        @Override public void onActivityPreStarted(Activity a) { relay("dispatchActivityPreStarted", a); }
        @Override public void onActivityStarted(Activity a) { relay("dispatchActivityStarted", a); }
        @Override public void onActivityPostStarted(Activity a) { relay("dispatchActivityPostStarted", a); }
        @Override public void onActivityPreResumed(Activity a) { relay("dispatchActivityPreResumed", a); }
        @Override public void onActivityResumed(Activity a) { relay("dispatchActivityResumed", a); }
        @Override public void onActivityPostResumed(Activity a) { relay("dispatchActivityPostResumed", a); }
        @Override public void onActivityPrePaused(Activity a) { relay("dispatchActivityPrePaused", a); }
        @Override public void onActivityPaused(Activity a) { relay("dispatchActivityPaused", a); }
        @Override public void onActivityPostPaused(Activity a) { relay("dispatchActivityPostPaused", a); }
        @Override public void onActivityPreStopped(Activity a) { relay("dispatchActivityPreStopped", a); }
        @Override public void onActivityStopped(Activity a) { relay("dispatchActivityStopped", a); }
        @Override public void onActivityPostStopped(Activity a) { relay("dispatchActivityPostStopped", a); }
        @Override public void onActivityPreSaveInstanceState(Activity a, Bundle b) { relay("dispatchActivityPreSaveInstanceState", a, b); }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { relay("dispatchActivitySaveInstanceState", a, b); }
        @Override public void onActivityPostSaveInstanceState(Activity a, Bundle b) { relay("dispatchActivityPostSaveInstanceState", a, b); }
        @Override public void onActivityPreDestroyed(Activity a) { relay("dispatchActivityPreDestroyed", a); }
        @Override public void onActivityDestroyed(Activity a) { relay("dispatchActivityDestroyed", a); }
        @Override public void onActivityPostDestroyed(Activity a) { relay("dispatchActivityPostDestroyed", a); }
    }
}
