/*
 * Plain JUnit tests of PersianReshaper.reshape. Each expected string is built from the
 * presentation forms in its table. The cases cover letters that join only backward, the Persian
 * letters, the lam-alef ligature, and non-letters passing through.
 */
package ir.tallatix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshaperTest {

    @Test
    public void letterJoiningOnlyBackwardsEndsTheRun() {
        // ا isolated, ی initial, ن final
        assertEquals("\uFE8D\uFBFE\uFEE6", PersianReshaper.reshape("این"));
    }

    @Test
    public void persianLettersTakeEveryForm() {
        // پ initial, ی and چ medial, ک final; گ initial, ژ final
        assertEquals("\uFB58\uFBFF\uFB7D\uFB8F \uFB94\uFB8B", PersianReshaper.reshape("پیچک گژ"));
    }

    @Test
    public void lamAlefBecomesOneLigature() {
        // س initial, lam-alef final, م isolated; lam-alef alone isolated
        assertEquals("\uFEB3\uFEFC\uFEE1 \uFEFB", PersianReshaper.reshape("سلام لا"));
    }

    @Test
    public void otherCharactersStay() {
        // Latin letters, digits, punctuation, spaces and newlines have no row, so they are copied
        // unchanged.
        assertEquals("TV 123, ok!\n", PersianReshaper.reshape("TV 123, ok!\n"));
    }
}
