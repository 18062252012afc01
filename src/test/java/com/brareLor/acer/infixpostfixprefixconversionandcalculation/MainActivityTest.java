/*
 * Drives the launcher screen through Robolectric the way a user would. start builds and shows
 * MainActivity. press picks a spinner position, types into edit1, clicks a button and reads text1.
 * marked pulls out the part of text1_5 coloured red. The expected results show which conversion
 * each spinner position picks: 0 to 5 are infix to postfix, infix to prefix, postfix to infix,
 * postfix to prefix, prefix to postfix and prefix to infix. Several tests reuse one activity for a
 * run of presses, so each press sets a fresh input and reads back text1.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher screen and the quick conversions of its root fragment, run as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // and list views exist before the test looks them up.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the spinner position, types the input, presses the button and returns text1. */
    static String press(MainActivity activity, int position, String input, int button) {
        ((Spinner) activity.findViewById(R.id.spin1)).setSelection(position);
        // Idling the main looper runs the spinner's selection callback before the input is typed,
        // so the click acts on the newly chosen conversion.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.edit1)).setText(input);
        activity.findViewById(button).performClick();
        // Idle again so that any work the click posts to the main thread has run before text1 is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, R.id.text1);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The part of text1_5 that is marked in red. */
    static String marked(MainActivity activity) {
        // The cast needs text1_5 to hold styled text, so marked is only called right after a press
        // that produced a marked error.
        Spanned shown = (Spanned) ((TextView) activity.findViewById(R.id.text1_5)).getText();
        // Takes the first ForegroundColorSpan; the tests expect it to cover the offending part of
        // the input.
        ForegroundColorSpan red = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        return shown.subSequence(shown.getSpanStart(red), shown.getSpanEnd(red)).toString();
    }

    @Test
    public void startShowsRootScreenAndFourRows() {
        MainActivity activity = start();
        assertEquals("CONVERT", text(activity, R.id.button1));
        ListView list = activity.findViewById(R.id.list1);
        // getChildCount counts only rows that have been laid out, so 4 means every topic row was
        // drawn.
        assertEquals(4, list.getChildCount());
        String[] rows = {"Infix", "Postfix", "Prefix", "Stack"};
        for (int i = 0; i < 4; i++)
            assertEquals(rows[i], ((TextView) list.getChildAt(i).findViewById(R.id.xid2)).getText().toString());
    }

    @Test
    public void infixToPostfix() {
        // For A*(B+C), B and C go straight to the output, + is popped at the closing parenthesis
        // and * at the end, giving ABC+*.
        assertEquals("ABC+*", press(start(), 0, "A*(B+C)", R.id.button1));
    }

    @Test
    public void infixToPrefix() {
        // The input reversed with its parentheses swapped is (C+B)*A, whose postfix is CB+A*;
        // reversing that gives *A+BC.
        assertEquals("*A+BC", press(start(), 1, "A*(B+C)", R.id.button1));
    }

    @Test
    public void postfixToInfix() {
        MainActivity activity = start();
        // ABC*+ combines B*C first, so that part is the one put in parentheses; AB+C* combines A+B
        // first instead.
        assertEquals("A+(B*C)", press(activity, 2, "ABC*+", R.id.button1));
        assertEquals("(A+B)*C", press(activity, 2, "AB+C*", R.id.button1));
    }

    @Test
    public void postfixToPrefix() {
        MainActivity activity = start();
        assertEquals("+A*BC", press(activity, 3, "ABC*+", R.id.button1));
        assertEquals("*+ABC", press(activity, 3, "AB+C*", R.id.button1));
    }

    @Test
    public void prefixToPostfix() {
        MainActivity activity = start();
        assertEquals("ABC*+", press(activity, 4, "+A*BC", R.id.button1));
        assertEquals("AB+C*", press(activity, 4, "*+ABC", R.id.button1));
    }

    @Test
    public void prefixToInfix() {
        MainActivity activity = start();
        assertEquals("A+(B*C)", press(activity, 5, "+A*BC", R.id.button1));
        assertEquals("(A+B)*C", press(activity, 5, "*+ABC", R.id.button1));
    }

    @Test
    public void inputErrorsShowMessageAndMarkInput() {
        MainActivity activity = start();
        // Positions in the messages count from 1: in A@B the @ sits at index 1 and is reported as
        // position 2.
        assertEquals("ERROR:expression too short", press(activity, 0, "", R.id.button1));
        // The input has 16 letters and 15 plus signs, 31 characters in all, one over the limit of
        // 30.
        assertEquals("ERROR:expression too long(>30)", press(activity, 1, "A+B+C+D+E+F+G+H+I+J+K+L+M+N+O+P", R.id.button1));
        assertEquals("ERROR:INVALID EXPRESSION:try removing spaces (near position:2)", press(activity, 0, "A +B", R.id.button1));
        assertEquals("ERROR:INVALID EXPRESSION:invalid operator (near position:2)", press(activity, 0, "A@B", R.id.button1));
        assertEquals("@", marked(activity));
        assertEquals("ERROR:INVALID EXPRESSION:parenthesis mismatch (near position:1)", press(activity, 1, "(A+B", R.id.button1));
        assertEquals("ERROR:INVALID EXPRESSION:consecutive operators (near position:3)", press(activity, 0, "A+*B", R.id.button1));
        assertEquals("*", marked(activity));
        assertEquals("ERROR:INVALID EXPRESSION:operator is before all the operands (near position:1)", press(activity, 0, "+AB", R.id.button1));
        assertEquals("ERROR:INVALID EXPRESSION:operator is after all the operands (near position:2)", press(activity, 1, "A+", R.id.button1));
        assertEquals("ERROR:INVALID EXPRESSION:operator missing between two operands (near position:2)", press(activity, 0, "AB", R.id.button1));
        // Postfix and prefix input, at positions 2 to 5, gives shorter messages than the infix
        // checks used for positions 0 and 1.
        assertEquals("ERROR:INVALID POSTFIX EXPRESSION:", press(activity, 2, "AB", R.id.button1));
        assertEquals("ERROR:INVALID POSTFIX EXPRESSION:", press(activity, 3, "+AB", R.id.button1));
        assertEquals("ERROR:invalid symbol (near position:2)", press(activity, 2, "A(B+", R.id.button1));
        assertEquals("ERROR:INVALID PREFIX EXPRESSION:", press(activity, 4, "AB+", R.id.button1));
        assertEquals("ERROR:try removing spaces (near position:2)", press(activity, 5, "+ AB", R.id.button1));
        // Here the red span runs from the stray space to the end of the input, not just over one
        // character.
        assertEquals(" AB", marked(activity));
    }
}
