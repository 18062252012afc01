/*
 * Walks a user through converting an infix expression to postfix one step at a time. onCreate
 * reads the input and the finished result from the launching Intent and fills the labels. The two
 * buttons move counter back or forward and call drawer, which rebuilds the output and the operator
 * stack from scratch by replaying the first counter characters. The fields old1 and old2 hold the
 * output and stack text drawn at the last step, so drawer can paint in red only what changed since
 * then. Steps run from 0 to n+1, and the extra last step flushes the stack.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Activity1 extends AppCompatActivity {
    char A[];// input
    public String s;// input
    public int counter = 0;// current step
    /**
     * Replaced in onCreate by the finished result from the Intent, which is shown whole in
     * text1_5; drawer never reads it.
     */
    char output[] = new char[30];
    /**
     * Supplies the precedence numbers compared in drawer; only its value(char) method is used
     * here.
     */
    priority pobj = new priority();
    TextView text0, text0_5, text1, text1_4, text1_5, text2, text3, text4;//text0-main heading, text0_5-input label, text1-input, text1_4-output label, text1_5-output, text2-output so far, text3-stack, text4-step
    int n = 0; // length of input string
    /**
     * Output and stack strings drawn at the previous step; drawer compares each new string against
     * them to find where the new part starts, and resets them to empty when the matching view
     * shows empty.
     */
    String old1 = "", old2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i1 = getIntent();
        s = i1.getStringExtra("input");
        // getStringExtra returns null for a missing key, and toCharArray would then throw, so both
        // "input" and "output" extras are expected.
        output = (i1.getStringExtra("output")).toCharArray();
        A = s.toCharArray();
        n = A.length;
        text0 = (TextView) findViewById(R.id.text0);
        text0_5 = (TextView) findViewById(R.id.text0_5);
        text1 = (TextView) findViewById(R.id.text1);
        text1_4 = (TextView) findViewById(R.id.text1_4);
        text1_5 = (TextView) findViewById(R.id.text1_5);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);

        text0.setText("INFIX TO POSTFIX");
        text0_5.setText("INFIX:");
        text1_4.setText("POSTFIX");
        text1.setText(s);
        text1_5.setText(output, 0, output.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean m;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                m = true;
                break;
            default:
                m = super.onOptionsItemSelected(item);
                break;
        }
        return m;
    }

    /**
     * Shows step x of the conversion. An x outside 0..n+1 is clamped back into counter with a
     * toast and nothing is redrawn, so the screen keeps the last valid step.
     */
    public void drawer(int x) {
        if (x >= n + 2) {
            counter = n + 1;
            Toast.makeText(this, "end reached", Toast.LENGTH_LONG).show();
        } else if (x < 0) {
            counter = 0;
            Toast.makeText(this, "nothing to show", Toast.LENGTH_LONG).show();
        } else {
            // highlight the current input character
            if (x > 0 && x <= n) {
                String temp1 = "", temp3 = "";
                for (int i = 0; i < x - 1; i++)
                    temp1 = temp1 + A[i];
                // Step x has just read character x-1, so that one is red; for "a+b" at step 2 the
                // '+' is red.
                String temp2 = "<font color='#EE0000'>" + A[x - 1] + "</font>";
                for (int i = x; i < n; i++)
                    temp3 = temp3 + A[i];
                text1.setText(Html.fromHtml(temp1 + temp2 + temp3));
            } else if (x == 0) text1.setText(s); // step 0: no character is current



            //printing result
            char B[] = new char[30];// for output
            char C[] = new char[30];// for stack
            int j = -1;
            int k = -1;
            boolean emptingmood = false;// when step exceeds input, empty the stack
            // Step n+1 reads no new character: it replays all n characters and then pops whatever
            // is left on the stack. For "a+b", step 3 shows output ab with + on the stack, and
            // step 4 shows ab+.
            if (x == n + 1) {
                emptingmood = true;
                x = x - 1;
            }


            // Replays the first x characters: operands go straight to B, '(' is pushed, ')' pops
            // into B down to the matching '(' and drops it, and any other character first pops
            // every stacked entry whose value is at least its own, then is pushed.
            for (int i = 0; i < x; i++) {
                if (A[i] == ')') {
                    while (C[k] != '(') {
                        j++;
                        B[j] = C[k];
                        k--;
                    }
                    k--;
                } else if (A[i] == '(')
                    C[++k] = A[i];
                else if (isOperand(i)) {
                    B[++j] = A[i];
                } else {
                    if (k == -1)
                        C[++k] = A[i];
                    else {
                        if (pobj.value(A[i]) > pobj.value(C[k]))
                            C[++k] = A[i];
                        else if (pobj.value(A[i]) <= pobj.value(C[k])) {
                            while (pobj.value(A[i]) <= pobj.value(C[k])) {
                                j++;
                                B[j] = C[k--];
                                // Stops once the stack is emptied, so C[k] is not read at k = -1.
                                if (k < 0) break;
                            }
                            C[++k] = A[i];
                        }
                    }
                }
            }
            if (emptingmood == true && k >= 0) {
                while (k != -1)
                    B[++j] = C[k--];
            }
            if (j >= 0) {
                String new1 = "";
                for (int copy = 0; copy <= j; copy++)// copy to new1 to find first difference@ end;
                    new1 = new1 + B[copy];
                // Only the part after the common prefix with the previous output is red; if old1
                // was "ab" and new1 is "ab+", equallength gives 2, so "ab" stays plain and "+" is
                // red.
                if (!(new1.equals(old1))) {
                    String temp1 = "", temp2 = "";
                    for (int z = 0; z < equallength(old1, new1); z++)
                        temp1 = temp1 + B[z];
                    for (int z = equallength(old1, new1); z <= new1.length() - 1; z++) {
                        temp2 = temp2 + B[z];
                    }
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text2.setText(Html.fromHtml(temp1 + temp2));
                    old1 = new1;
                } else {
                    // Unchanged since the last step, so nothing is highlighted.
                    text2.setText(B, 0, j + 1);
                    old1 = new1;
                }
            } else {
                // An empty output resets old1, so the next non-empty output is compared against
                // nothing and drawn wholly in red.
                text2.setText("STACK::empty");
                old1 = "";
            }


            // The same diff-and-highlight scheme as the output, applied to the stack C from its
            // bottom at index 0 to its top at k.
            if (k >= 0) {
                String new2 = "";
                for (int copy = 0; copy <= k; copy++)// copy to new2 to find first difference@ end;
                    new2 = new2 + C[copy];
                if (!(new2.equals(old2))) {
                    String temp1 = "", temp2 = "";
                    for (int z = 0; z < equallength(old2, new2); z++)
                        temp1 = temp1 + C[z];
                    for (int z = equallength(old2, new2); z <= new2.length() - 1; z++) {
                        temp2 = temp2 + C[z];
                    }
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text3.setText(Html.fromHtml(temp1 + temp2));
                    old2 = new2;
                } else {
                    text3.setText(C, 0, k + 1);
                    old2 = new2;
                }
            } else {
                text3.setText("STACK::empty");
                old2 = "";
            }
            // The total shown is n+1, the last valid counter value.
            int length = n + 1;
            text4.setText(counter + "/" + length);
        }
    }

    public void Button3(View v) {
        // Steps back one; drawer clamps counter to 0 if it goes negative.
        counter--;
        drawer(counter);
    }

    public void Button4(View v) {
        // Steps forward one; drawer clamps counter to n+1 past the end.
        counter++;
        drawer(counter);
    }

    /**
     * ASCII letters and digits count as operands, each one a single character.
     */
    public boolean isOperand(int i) {
        if ((A[i] >= 'A' && A[i] <= 'Z') || (A[i] >= 'a' && A[i] <= 'z') || (A[i] >= '0' && A[i] <= '9'))
            return true;
        return false;
    }

    public boolean isOperator(int i) {
        if (A[i] == '+' || A[i] == '-' || A[i] == '*' || A[i] == '/' || A[i] == '^' || A[i] == '&' || A[i] == '|' || A[i] == '#' || A[i] == '$' || A[i] == '%')
            return true;
        else return false;
    }

    /**
     * Counts the leading characters old and brand share, stopping at the first mismatch or at the
     * shorter length; "ab+" and "ab*" give 2, and an empty string gives 0.
     */
    public int equallength(String old, String brand) {
        int same = 0;
        int sizeold = old.length(), sizebrand = brand.length();
        for (int i = 0; i < sizeold && i < sizebrand; i++) {
            if (old.charAt(i) == brand.charAt(i)) same++;
            else break;
        }
        return same;
    }

}
