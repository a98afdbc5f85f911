package arel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Test helper: gives the user's package a paid value by setting its field and telling its listeners,
 * since the package reply's key names are the program's hidden (empty) strings and no reply pays.
 */
final class PaidPackage {
	static void set(String field, Object value) throws Exception {
		Field f = UserPackage.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(UserPackage.getPackage(), value);
		Method fire = UserPackage.class.getDeclaredMethod("fireUpdated");
		fire.setAccessible(true);
		fire.invoke(null);
	}
}
