// Stand-in for the B4A JavaObject library (not the real one): calls public methods and reads fields of
// the wrapped object by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the activity if there is one, else the context. */
	public void InitializeContext(BA ba) {
		setObject(ba.activity != null ? ba.activity : ba.context);
	}

	/** Calls the public method with that name and number of arguments (wrapper arguments unwrapped). */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object o = getObject();
		if (args == null) args = new Object[0];
		Object[] a = new Object[args.length];
		for (int i = 0; i < a.length; i++) a[i] = BA.unwrap(args[i]);
		Method m = find(o.getClass(), method, a);
		try {
			return m.invoke(o, BA.convertArgs(m.getParameterTypes(), a));
		} catch (IllegalAccessException e) {
			m.setAccessible(true);
			return m.invoke(o, BA.convertArgs(m.getParameterTypes(), a));
		} catch (InvocationTargetException e) {
			throw BA.rethrow(e.getCause());
		}
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	public Object GetField(String field) throws Exception {
		Object o = getObject();
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(o.getClass().getName() + "." + field);
	}

	/** getMethods() covers public methods of the class, its superclasses and interfaces. */
	private static Method find(Class<?> c, String name, Object[] args) throws NoSuchMethodException {
		Method byCount = null;
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
			if (fits(m.getParameterTypes(), args)) return m;
			if (byCount == null) byCount = m;
		}
		if (byCount == null) throw new NoSuchMethodException(c.getName() + "." + name + " with " + args.length + " arguments");
		return byCount;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a == null) {
				if (t.isPrimitive()) return false;
			} else if (t.isPrimitive()) {
				if (t == boolean.class ? !(a instanceof Boolean) : t == char.class ? !(a instanceof Character) : !(a instanceof Number)) return false;
			} else if (!t.isInstance(a)) return false;
		}
		return true;
	}
}
