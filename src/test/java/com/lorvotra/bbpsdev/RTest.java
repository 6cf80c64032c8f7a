/*
 * Checks that every static int field in R's nested classes has a distinct id with top byte 0x7f,
 * and that each class owns exactly one type byte.
 */
package com.lorvotra.bbpsdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreUniqueAndTypedByClass() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, String> types = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertTrue(name + " not in app package", id >>> 24 == 0x7f);
        assertTrue(name + " shares its id", ids.add(id));
        // The type byte is bits 16 to 23, so 0x7f020001 gives 0x02; putIfAbsent returns the class
        // that first claimed it.
        String owner = types.putIfAbsent(id >> 16 & 0xff, type.getSimpleName());
        assertTrue(name + " has another type byte", owner == null || owner.equals(type.getSimpleName()));
      }
    }
    // Equal counts mean no class used two type bytes.
    assertEquals("type bytes", R.class.getDeclaredClasses().length, types.size());
  }
}
