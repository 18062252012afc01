/*
 * Opens each step-by-step screen the way the app does. A conversion is run with button2 on
 * MainActivity, its text1 result is kept, and the intent it started is replayed into a newly built
 * activity of the expected class. Buttons are found by their label in the view tree. Each test
 * steps with NEXT and PREVIOUS and compares the shown output, the stack and the step counter in
 * text4 against hand-traced values.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The step-by-step screens, opened the way the app opens them: root's STEPS button, then the
 * intent that it started. Each is stepped with its own PREVIOUS and NEXT buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StepScreensTest {
    /**
     * Result shown on the root screen for the same input; each screen's last step must match it.
     */
    String rootResult;

    <T extends Activity> T open(Class<T> screen, int position, String input) {
        MainActivity main = MainActivityTest.start();
        rootResult = MainActivityTest.press(main, position, input, R.id.button2);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Makes sure the spinner position opened the intended screen before that exact intent is
        // used to build it.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static Button button(View view, String label) {
        // Depth-first search that returns the first Button whose text equals label, or null; press
        // then fails on a label that isn't there.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label))
            return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        return null;
    }

    static void press(Activity screen, String label, int times) {
        Button button = button(screen.getWindow().getDecorView(), label);
        for (int i = 0; i < times; i++)
            button.performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The last step shows root's result in resultView and "steps/steps" in text4, one more NEXT is
     * refused, and the action bar's up arrow closes the screen.
     */
    void assertLastStep(Activity screen, int resultView, int steps) {
        assertEquals(rootResult, text(screen, resultView));
        assertEquals(steps + "/" + steps, text(screen, R.id.text4));
        press(screen, "NEXT", 1);
        assertEquals("end reached", ShadowToast.getTextOfLatestToast());
        // Clicking android.R.id.home stands for pressing the action bar's up arrow.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void infixToPostfixStepsToRootResult() {
        Activity1 screen = open(Activity1.class, 0, "A*(B+C)");
        // For A*(B+C) the eight steps are A, *, (, B, +, C, ) and the end. After four of them the
        // output is AB and the stack shows *( with the bottom first.
        press(screen, "NEXT", 4);
        assertEquals("AB", text(screen, R.id.text2));
        assertEquals("*(", text(screen, R.id.text3));
        assertEquals("4/8", text(screen, R.id.text4));
        press(screen, "NEXT", 4);
        assertEquals("STACK::empty", text(screen, R.id.text3));
        assertLastStep(screen, R.id.text2, 8);
    }

    @Test
    public void stepsClampAtBothEnds() {
        // A+B takes four steps: A, + and B, then the end.
        Activity1 screen = open(Activity1.class, 0, "A+B");
        press(screen, "PREVIOUS", 1);
        assertEquals("nothing to show", ShadowToast.getTextOfLatestToast());
        press(screen, "NEXT", 5);
        assertEquals("end reached", ShadowToast.getTextOfLatestToast());
        // The extra NEXT presses leave counter at 4, so one PREVIOUS lands on 3/4 with + still on
        // the stack.
        assertEquals(4, screen.counter);
        press(screen, "PREVIOUS", 1);
        assertEquals("3/4", text(screen, R.id.text4));
        assertEquals("+", text(screen, R.id.text3));
    }

    @Test
    public void infixToPrefixReversesOnLastStep() {
        // The reversed input (C+B)*A takes eight steps to reach the postfix CB+A*, and a ninth
        // step reverses that into the prefix.
        Activity2 screen = open(Activity2.class, 1, "A*(B+C)");
        press(screen, "NEXT", 8);
        assertEquals("CB+A*", text(screen, R.id.text2));
        press(screen, "NEXT", 1);
        assertLastStep(screen, R.id.text2, 9);
    }

    @Test
    public void postfixToInfixStepsToRootResult() {
        Activity3 screen = open(Activity3.class, 2, "ABC*+");
        // After A, B, C and * the stack shows A and B*C, bottom first and separated by a comma;
        // the fifth step applies +.
        press(screen, "NEXT", 4);
        assertEquals("A , B*C", text(screen, R.id.text2));
        press(screen, "NEXT", 1);
        assertLastStep(screen, R.id.text2, 5);
    }

    /**
     * Steps a two-phase screen (Activity4, Activity6) through phase one, into phase two and back,
     * then to phase two's last step, which must show root's result in text5.
     */
    void assertRunsBothPhases(Activity screen, String phaseOneDone, int phaseTwoSteps, String phaseTwoDone) {
        // Phase one takes five steps, one for each symbol: AB+C* is read left to right and *+ABC
        // right to left.
        press(screen, "NEXT", 5);
        assertEquals("(A+B)*C", text(screen, R.id.text2));
        assertEquals(phaseOneDone, text(screen, R.id.text1_8));
        // NEXT carries the infix result into phase two's input; PREVIOUS clears it again.
        press(screen, "NEXT", 1);
        assertEquals("(A+B)*C", text(screen, R.id.text4_8));
        press(screen, "PREVIOUS", 1);
        assertEquals("", text(screen, R.id.text4_8));
        // One NEXT re-enters phase two. (A+B)*C then needs eight steps to reach postfix, or nine
        // to reach prefix, counting the final reversal.
        press(screen, "NEXT", 1 + phaseTwoSteps);
        assertEquals(phaseTwoDone, text(screen, R.id.text4_5));
        assertLastStep(screen, R.id.text5, phaseTwoSteps);
    }

    @Test
    public void postfixToPrefixRunsBothPhases() {
        assertRunsBothPhases(open(Activity4.class, 3, "AB+C*"), "Postfix converted to Infix....", 9, "Infix converted to Prefix....");
    }

    @Test
    public void prefixToPostfixRunsBothPhases() {
        assertRunsBothPhases(open(Activity6.class, 4, "*+ABC"), "Prefix converted to Infix....", 8, "Infix converted to Postfix....");
    }

    @Test
    public void prefixToInfixStepsToRootResult() {
        Activity5 screen = open(Activity5.class, 5, "+A*BC");
        // +A*BC is read right to left, so after two steps the stack holds C and B, bottom first.
        press(screen, "NEXT", 2);
        assertEquals("C , B", text(screen, R.id.text2));
        press(screen, "NEXT", 3);
        assertLastStep(screen, R.id.text2, 5);
    }

    @Test
    public void inputWithErrorOpensNoScreen() {
        MainActivity main = MainActivityTest.start();
        // A+ fails validation, so button2 starts no screen.
        MainActivityTest.press(main, 0, "A+", R.id.button2);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
