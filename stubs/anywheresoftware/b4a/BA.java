// Stand-in for the B4A runtime's BA (not the real library): event context of a class, sub table,
// event raising with Wait For interception, resumable subs and the conversions the generated code uses.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "b4a-async");
		t.setDaemon(true);
		return t;
	});
	/** Pending Wait For calls: {event, BA, ResumableSub, sender}. */
	private static final ArrayList<Object[]> waits = new ArrayList<Object[]>();

	public Context context;
	public Activity activity;
	public final Object target;
	public HashMap<String, Method> htSubs;
	public final String className;

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent == null ? applicationContext : parent.context;
		this.activity = parent == null ? null : parent.activity;
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Context of an activity or service module; its subs are static, so the target is null. */
	public BA(Context context, Class<?> module) {
		this(null, null, null, module.getName());
		this.context = context;
		if (context instanceof Activity) activity = (Activity) context;
		loadHtSubs(module);
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods())
			if (m.getName().startsWith("_") && !htSubs.containsKey(m.getName().substring(1).toLowerCase(Locale.ROOT)))
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false in this stub; B4A's BA uses this check to tell whether the code is running
		// in the rapid debugger's shell.
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a matching Wait For; otherwise calls the sub through callSub, then through htSubs. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		// The allowDuringPause flag is never read in this stub, whereas B4A's BA skips an event
		// raised while its activity is paused unless that flag is true.
		event = event.toLowerCase(Locale.ROOT);
		if (params == null) params = new Object[0];
		if (resumeWait(this, event, sender, params)) return null;
		try {
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convertArgs(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/** Raises the event later, on the main thread. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	/** The BA of a class instance (B4AClass) that events are raised on. */
	public static BA of(Object component) {
		return ((B4AClass) component).getBA();
	}

	/** CallSub on a class instance or a static module (activity or service). */
	public static Object callSubOn(Object component, String sub, Object... args) {
		if (component instanceof Class) {
			for (Method m : ((Class<?>) component).getMethods())
				if (m.getName().equalsIgnoreCase("_" + sub)) {
					try {
						return m.invoke(null, convertArgs(m.getParameterTypes(), args));
					} catch (InvocationTargetException e) {
						throw rethrow(e.getCause());
					} catch (Exception e) {
						throw rethrow(e);
					}
				}
			return null;
		}
		return of(component).raiseEvent(null, sub, args);
	}

	public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult, final Callable<Object[]> callable) {
		pool.execute(() -> {
			Object[] r;
			try {
				r = callable.call();
			} catch (Exception e) {
				r = errorResult;
			}
			ba.raiseEventFromUI(sender, event, r);
		});
	}

	public static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	public static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static void addWait(String event, BA ba, ResumableSub rs, Object sender) {
		waits.add(new Object[] {event.toLowerCase(Locale.ROOT), ba, rs, unwrap(sender)});
	}

	/** A wait with a sender matches that sender only; one without a sender matches events of its own class. */
	public static boolean resumeWait(BA raising, String event, Object sender, Object[] params) {
		sender = unwrap(sender);
		for (int i = 0; i < waits.size(); i++) {
			Object[] w = waits.get(i);
			BA wba = (BA) w[1];
			boolean match = w[3] != null ? w[3] == sender : raising != null && wba.target == raising.target && wba.className.equals(raising.className);
			if (w[0].equals(event) && match) {
				waits.remove(i);
				senderHolder.set(sender);
				resume((ResumableSub) w[2], wba, params);
				return true;
			}
		}
		return false;
	}

	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/** Matches the arguments to the parameter types: numbers, wrappers and their inner objects. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object[] convertArgs(Class<?>[] types, Object[] args) throws Exception {
		if (args == null) args = new Object[0];
		Object[] r = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object a = i < args.length ? args[i] : null;
			Class<?> t = types[i];
			if (a instanceof Number && !t.isInstance(a)) {
				Number n = (Number) a;
				if (t == int.class || t == Integer.class) a = n.intValue();
				else if (t == long.class || t == Long.class) a = n.longValue();
				else if (t == double.class || t == Double.class) a = n.doubleValue();
				else if (t == float.class || t == Float.class) a = n.floatValue();
				else if (t == byte.class || t == Byte.class) a = n.byteValue();
				else if (t == short.class || t == Short.class) a = n.shortValue();
			} else if (a != null && AbsObjectWrapper.class.isAssignableFrom(t) && !t.isInstance(a)) {
				AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
				w.setObject(unwrap(a));
				a = w;
			} else if (a instanceof AbsObjectWrapper && !t.isInstance(a)) {
				a = unwrap(a);
			}
			r[i] = a;
		}
		return r;
	}

	public static DisplayMetrics metrics() {
		return applicationContext.getResources().getDisplayMetrics();
	}

	/** Height of an activity's content: the screen less the status and action bars. */
	public static int activityHeight() {
		return metrics().heightPixels - (int) (80 * metrics().density);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(float f) {
		if (f == Math.rint(f) && Math.abs(f) < 1e7) return Long.toString((long) f);
		return Float.toString(f);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Character) return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	/** "[Field1=value1, Field2=value2]" over the public fields of a record type. */
	public static String TypeToString(Object o, boolean isB4XType) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (sb.length() > 1) sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw rethrow(e);
			}
		}
		return sb.append(']').toString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;
		public boolean completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
