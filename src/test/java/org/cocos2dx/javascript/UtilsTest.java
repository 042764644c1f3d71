/*
 * Checks that Utils splits a bar-separated string with empty fields kept in place, a null string
 * giving no fields, and that its getters fall back to empty, false or 0.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void paramsKeepTheirPlacesAndMissingOrEmptyOnesGiveDefaults() {
        String[] params = Utils.formatParams("1||42|");
        assertArrayEquals(new String[]{"1", "", "42", ""}, params);
        assertArrayEquals(new String[0], Utils.formatParams(null));

        assertEquals("42", Utils.getStr(params, 2));
        assertEquals("", Utils.getStr(params, 9));

        // Both "1" and "true" read as true.
        assertTrue(Utils.getBool(params, 0));
        assertTrue(Utils.getBool(new String[]{"true"}, 0));
        assertFalse(Utils.getBool(params, 1));
        assertFalse(Utils.getBool(params, 9));

        assertEquals(42, Utils.getInt(params, 2));
        // An empty field gives 0, as does an index past the end.
        assertEquals(0, Utils.getInt(params, 1));
        assertEquals(0, Utils.getInt(params, 9));
    }
}
