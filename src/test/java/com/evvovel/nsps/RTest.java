/*
 * Uses reflection to check that every int field in each nested class of R has top byte 0x7f,
 * shares its second byte with its class's first field, and is unique, and that eight classes each
 * own a distinct second byte.
 */
package com.evvovel.nsps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdIsTheAppsOwnTypedByItsClassAndUnique() throws Exception {
    Map<Integer, String> typeOwners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // The first field sets the class's expected byte, so 0x7f040003 gives 0x04; a class with no
      // fields throws here.
      int typeByte = (type.getFields()[0].getInt(null) >> 16) & 0xff;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        assertEquals(name, typeByte, (id >> 16) & 0xff);
        // The set spans all classes, so duplicates across classes also fail.
        assertTrue(name + " repeats an id", ids.add(id));
      }
      // put returns any earlier owner, so null proves no other class claimed this byte.
      assertNull(type.getSimpleName(), typeOwners.put(typeByte, type.getSimpleName()));
    }
    assertEquals(8, typeOwners.size());
  }
}
