/*
 * Checks the static helper rules that the screens share, each called directly with literal inputs.
 * The tests cover how a message's class string maps to an integer author type, and which ordinals
 * the dialog mode enum must keep. They also cover how a typed phone is joined, parsed and
 * validated, how a stored phone is reformatted for the login field, and how links are pulled from
 * message HTML. No test reads or changes app state; the Robolectric runner only supplies the
 * Android classes.
 */
package com.dralavo.elektroservice.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void messageClassDecidesWhoWroteIt() {
        // The four known classes map to 0 through 3, and a null class falls back to 2, the same
        // type as "system".
        assertEquals(0, Constants.MESSAGE_TYPE.getTypeMessage("user"));
        assertEquals(1, Constants.MESSAGE_TYPE.getTypeMessage("expert"));
        assertEquals(2, Constants.MESSAGE_TYPE.getTypeMessage("system"));
        assertEquals(3, Constants.MESSAGE_TYPE.getTypeMessage("info"));
        assertEquals(2, Constants.MESSAGE_TYPE.getTypeMessage(null));
    }

    @Test
    public void dialogModesSitAtTheOrdinalsInformationDialogSwitchesOn() {
        // The gaps at 1 and 7 to 10 are not pinned. Code that switches on these ordinals breaks if
        // the listed modes move within the enum.
        assertEquals(0, Constants.DialogEnum.ONE_BUTTON_MODE.ordinal());
        assertEquals(2, Constants.DialogEnum.PROGRESS_MODE.ordinal());
        assertEquals(3, Constants.DialogEnum.INPUT_MODE.ordinal());
        assertEquals(4, Constants.DialogEnum.GET_PHOTO_MODE.ordinal());
        assertEquals(5, Constants.DialogEnum.ACTIVATE_CARD_MODE.ordinal());
        assertEquals(6, Constants.DialogEnum.CLOSE_CHAT_MODE.ordinal());
        assertEquals(11, Constants.DialogEnum.ONE_BUTTON_MODE_SMS.ordinal());
    }

    @Test
    public void phonesAreParsedAndValidatedAsTheScreensTypeThem() {
        // LoginFragment: the fixed prefix before the formatted field text.
        assertEquals("375291234567", IsValidPhone.parcePhone("375" + "29 123 45 67"));
        assertTrue(IsValidPhone.isValidPhone("375291234567"));
        // GetCallBackFragment: the stored phone with a leading "+".
        assertTrue(IsValidPhone.isValidPhone("+375291234567"));
        // Too few digits fails, and so does the spaced display format after the plus. The empty
        // string returns false rather than throwing.
        assertFalse(IsValidPhone.isValidPhone("37529123"));
        assertFalse(IsValidPhone.isValidPhone("+37529 123 45 67"));
        assertFalse(IsValidPhone.isValidPhone(""));
    }

    @Test
    public void storedPhoneIsShownWithoutPrefixInTheLoginFieldFormat() {
        // Example: 375291234567 loses its first three digits, and the remaining nine are split
        // 2-3-2-2 as "29 123 45 67". Empty and null both give "", so callers can fill the field
        // without a null check.
        assertEquals("29 123 45 67", Utils.getPhoneNormalShowPhoneNotPrefix("375291234567"));
        assertEquals("", Utils.getPhoneNormalShowPhoneNotPrefix(""));
        assertEquals("", Utils.getPhoneNormalShowPhoneNotPrefix(null));
    }

    @Test
    public void linksAreTakenFromMessageHtmlOnceEach() {
        // The anchor's href and its visible text are the same URL, yet the list holds it once. A
        // bare www address without a scheme is also found, and results keep their order of
        // appearance.
        String html = "See <a href=\"https://example.org/help\" target=\"_blank\">https://example.org/help</a> or www.site.by";
        assertEquals(Arrays.asList("https://example.org/help", "www.site.by"), Utils.extractLinks(html));
        assertTrue(Utils.extractLinks("no links here").isEmpty());
    }
}
