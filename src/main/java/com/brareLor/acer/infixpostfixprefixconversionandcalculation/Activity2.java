/*
 * Walks a user through converting infix to prefix step by step: it runs the postfix method on the
 * expression read from right to left, then reverses the result. onCreate loads the input and the
 * finished result from the Intent. The buttons move counter and call drawer, which replays the
 * last counter characters from scratch each time. Steps run from 0 to n+2: steps 1 to n each read
 * one character, step n+1 flushes the stack, and step n+2 reverses the output. old1 and old2 hold
 * the text drawn at the previous step; they drive the red highlighting, and old1 is also the
 * source of the final reversal.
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

public class Activity2 extends AppCompatActivity {
    char A[];// input
    public String s;// input
    public int counter = 0;// current step
    char output[] = new char[30];
    priority pobj = new priority();
    TextView text0, text0_5, text1, text1_4, text1_5, text2, text3, text4;//text0-main heading, text0_5-input label, text1-input, text1_4-output label, text1_5-output, text2-output so far, text3-stack, text4-step
    int n = 0; // length of input string
    /**
     * Output and stack strings from the previous step; old1 also supplies the characters reversed
     * at the last step.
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

        text0.setText("INFIX TO PREFIX");
        text0_5.setText("INFIX:");
        text1_4.setText("PREFIX");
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
     * Shows step x. An x outside 0..n+2 is clamped into counter with a toast, and the screen is
     * left as it was.
     */
    public void drawer(int x) {
        boolean emptingmood = false, reversemood = false;
        if (x >= n + 3) {
            counter = n + 2;
            Toast.makeText(this, "end reached", Toast.LENGTH_LONG).show();
        } else if (x < 0) {
            counter = 0;
            Toast.makeText(this, "nothing to show", Toast.LENGTH_LONG).show();
        } else {

            // highlight the current input character, scanning from the right
            if (x > 0 && x <= n) {
                String temp1 = "", temp3 = "";
                for (int i = 0; i < n - x; i++)
                    temp1 = temp1 + A[i];
                // Step x reads from the right, so it highlights A[n-x]: for "a+b", step 1 marks b
                // and step 3 marks a.
                String temp2 = "<font color='#EE0000'>" + A[n - x] + "</font>";
                for (int i = n - x + 1; i < n; i++)
                    temp3 = temp3 + A[i];
                text1.setText(Html.fromHtml(temp1 + temp2 + temp3));
            } else if (x == 0) text1.setText(s); // step 0: no character is current



            //printing result
           char B[] = new char[30];// for output
            char C[] = new char[30];// for stack
            int j = -1;
            int k = -1;
             if (x == n + 1) {
                emptingmood = true;
                x = x - 1;
            }
            // The final step replays nothing, because x becomes 0 and the stack stays empty;
            // instead it reverses old1. Counter is clamped to n+2, so this step is reached only by
            // stepping forward from n+1, and old1 then holds the flushed output.
            if (x == n+2){
               reversemood=true;
                x=0;
            }

            // Processes the last x characters from right to left with the bracket roles swapped:
            // ')' is pushed, and '(' pops into B down to the matching ')'. An operator pops only
            // entries whose value is strictly greater than its own, so equal values stay stacked.
            // For "a+b" this gives b, then + pushed, then ba.
            for(int i=n-1;i>=n-x;i--) {
                   if (A[i] == '(') {
                    while (C[k] != ')') {
                        j++;
                        B[j] = C[k];
                        k--;
                    }
                    k--;// pop )
                } else if (A[i] == ')')
                    C[++k] = A[i];
                else if (isOperand(i)) {
                    B[++j] = A[i];
                } else {
                    if (k == -1)
                        C[++k] = A[i];
                    else {
                        if (pobj.value(A[i]) >= pobj.value(C[k]))
                            C[++k] = A[i];
                        else if (pobj.value(A[i]) < pobj.value(C[k])) {
                            while (pobj.value(A[i]) < pobj.value(C[k])) {
                                j++;
                                B[j] = C[k--];
                                // Stops once the stack is emptied, so C[k] is not read at k = -1.
                                if (k < 0) break;
                            }
                            C[++k] = A[i];
                        }
                    }}//else
            }//for
            // Step n+1 pops the remaining stack onto the output, so "a+b" shows ba+.
            if (emptingmood == true && k >= 0) {
                while (k != -1)
                    B[++j] = C[k--];
            }
            // last step: reverse the previous output to get the prefix form
            if(reversemood==true){
                // B becomes the characters of old1 and j its last index. Swapping B[i] with B[j-i]
                // up to the middle reverses it in place, so "ba+" becomes "+ab"; for length 3, j
                // is 2 and i = 1 swaps the middle with itself.
                B =((old1.toCharArray()));
                j=old1.length();j--;
                for(int i=0;i<=j/2;i++)
                {
                    char temp=B[i];
                    B[i]=B[j-i];
                    B[j-i]=temp;
                }
            }
            if (j >= 0) {
                String new1 = "";
                for (int copy = 0; copy <= j; copy++)// copy to new1 to find first difference@ end;
                    new1 = new1 + B[copy];
                // Only what follows the common prefix with old1 is red; on the reversal step "ba+"
                // and "+ab" share no prefix, so the whole result is red.
                if (!(new1.equals(old1))) {
                    String temp1 = "", temp2 = "";
                    for (int z = 0; z < equallength(old1, new1); z++)
                        temp1 = temp1 + B[z];
                    for (int z = equallength(old1, new1); z <= new1.length() - 1; z++) {
                        temp2 = temp2 + B[z];
                    }
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text2.setText(Html.fromHtml(temp1+temp2));
                    old1 = new1;
                } else {

                    text2.setText(B, 0, j + 1);
                    old1 = new1;
                }
            } else {
                // An empty output resets old1, so the next output is drawn wholly in red.
                text2.setText("STACK::empty");
                old1 = "";
            }


            // The stack C is shown from index 0 up to its top at k, with the part changed since
            // old2 in red.
            if (k >= 0) {
                String new2 = "";
                for (int copy = 0; copy <= k; copy++)// copy to new2 to find first difference@ end;
                    new2 = new2 + C[copy];
                if (!(new2.equals(old2))) {
                    String temp1 = "", temp2 ="";
                    for (int z = 0; z < equallength(old2, new2); z++)
                        temp1 = temp1 + C[z];
                    for (int z = equallength(old2, new2); z <= new2.length() - 1; z++) {
                        temp2 = temp2 + C[z];
                    }
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text3.setText(Html.fromHtml(temp1+temp2));

                    old2 = new2;
                } else {
                    text3.setText(C, 0, k + 1);

                    old2 = new2;
                }
            } else {
                text3.setText("STACK::empty");
                old2 = "";
            }
            // The total shown is n+2: n reads, one flush and one reversal.
            int length = n + 2;
            text4.setText(counter + "/" + length);
        }
    }

    public void Button3(View v) {
        // Steps back one; drawer clamps counter to 0 if it goes negative.
        counter--;
        drawer(counter);
    }

    public void Button4(View v) {
        // Steps forward one; drawer clamps counter to n+2 past the end.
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
     * Length of the common leading prefix of old and brand; "ba+" and "ba" give 2, and "ba+" and
     * "+ab" give 0.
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
