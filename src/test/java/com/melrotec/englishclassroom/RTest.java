/*
 * Reads R's nested classes by reflection and checks that each constant has top byte 0x7f, shares
 * its class's upper 16 bits, and is unique across all classes.
 */
package com.melrotec.englishclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHavePackageAndOwnTypeByteAndAreUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        assertEquals(7, R.class.getDeclaredClasses().length);
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // The first field's upper 16 bits set the class's expected prefix, e.g. 0x7f020001
            // gives 0x7f02; each class needs one field.
            int type = fields[0].getInt(null) >>> 16;
            // Distinct prefixes mean no two classes share a type byte.
            assertTrue(kind.getSimpleName(), types.add(type));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                assertEquals(field.getName(), type, id >>> 16);
                assertTrue(field.getName(), ids.add(id));
            }
        }
    }
}
