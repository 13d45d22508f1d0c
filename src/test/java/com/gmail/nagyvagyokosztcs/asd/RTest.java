/*
 * Checks by reflection that the static int fields of each nested class of R share one middle byte
 * unique to that class, and that their low 16 bits are distinct.
 */
package com.gmail.nagyvagyokosztcs.asd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
	@Test
	public void eachTypeHasItsOwnByteAndGaplessEntries() throws Exception {
		Set<Integer> typeBytes = new HashSet<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Field[] fields = type.getDeclaredFields();
			if (fields.length == 0) {
				continue;
			}
			// Shift binds tighter than &, so 0x7f020003 yields type byte 0x02.
			int typeByte = fields[0].getInt(null) >> 16 & 0xff;
			assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
			Set<Integer> entries = new HashSet<>();
			for (Field field : fields) {
				int id = field.getInt(null);
				String name = type.getSimpleName() + "." + field.getName();
				assertEquals(name, 0x7f, id >>> 24);
				assertEquals(name, typeByte, id >> 16 & 0xff);
				assertTrue(name + " repeats an entry", entries.add(id & 0xffff));
				// Distinct entries all below the field count must fill 0..n-1, so three fields
				// need exactly 0, 1 and 2.
				assertTrue(name + " skips an entry", (id & 0xffff) < fields.length);
			}
		}
	}
}
