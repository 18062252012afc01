/*
 * Steps through a prefix-to-infix conversion one button press at a time. drawer rebuilds a stack
 * of infix strings from the last counter characters of the prefix input, read right to left. It
 * shows the character read at that step and the stack top in red, and displays the step number out
 * of n. Button3 and Button4 move counter back or forward and redraw, and drawer clamps the counter
 * at 0 and n.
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

public class Activity5 extends AppCompatActivity{
    /**
     * The prefix input; A holds its characters and n their count, which is also the number of
     * steps.
     */
    public String s;
    public int counter = 0;
    TextView text0;
    TextView text0_5;
    TextView text1;
    TextView text1_4;
    TextView text1_5;
    TextView text2;
    TextView text4;
    char[] output = new char[30];
    char[] A;
    int n = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent i1 = getIntent();
        s = i1.getStringExtra("input"); //receiving input string
        // The finished infix from the caller, shown whole as the answer.
        output = i1.getStringExtra("output").toCharArray(); //receiving output as array
        A = s.toCharArray();

        n = A.length;
        text0 = (TextView) findViewById(R.id.text0);
        text0_5 = (TextView) findViewById(R.id.text0_5);
        text1 = (TextView) findViewById(R.id.text1);
        text1_4 = (TextView) findViewById(R.id.text1_4);
        text1_5 = (TextView) findViewById(R.id.text1_5);
        text2 = (TextView) findViewById(R.id.text2);
        text4 = (TextView) findViewById(R.id.text4);
        text0.setText("PREFIX TO INFIX");
        text0_5.setText("PREFIX:");
        text1_4.setText("INFIX");
        text1.setText(s);
        text1_5.setText(output , 0 , output.length);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Shows step x, which is the stack after reading A[n-1] down to A[n-x]. Each call rebuilds the
     * stack from the start, so stepping back needs no undo. For "*+abc" the stack goes c; c,b;
     * c,b,a; c,a+b; then (a+b)*c.
     */
    public void drawer(int x) {
        // Past the end: keep the counter on the last step.
        if (x >= n+1) {
            counter = n;
            Toast.makeText(this, "end reached", Toast.LENGTH_LONG).show();
        } else {
            // Before step 0: keep the counter at 0 so the next forward press shows step 1.
            if (x < 0) {
                counter = 0;
                Toast.makeText(this, "nothing to show", Toast.LENGTH_LONG).show();
            } else {

                if (x > 0 && x <= n) {
                    String temp1 = "", temp3 = "";
                    int i;
                    for (i = 0; i < n - x; i++)
                        temp1 += A[i];

                    // Step x reads the x-th character from the right.
                    String temp2 = "<font color='#EE0000'>" + A[n - x] + "</font>";

                    for (i = (n - x) + 1; i < n; i++)
                        temp3 += A[i];

                    text1.setText(Html.fromHtml(temp1 + temp2 + temp3));
                } else
                    text1.setText(s); // step 0: no character is current

                //beginning scanning from right to left...if operator, then reduce the stack for that operator by one
                String[] B = new String[30];
                B[0] = "";
                // j indexes the stack top; -1 means the stack is empty.
                int j = -1;
                for (int i = n - 1; i >= n - x; i--) {

                    if (isOperand(i)) {
                        j++;
                        B[j] = "" + A[i];
                    } else if (isOperator(i)) {
                        // The top entry is the left operand: scanning "+ab" pushes "b" then "a",
                        // and '+' yields "a+b". An entry that is already joined is bracketed first.
                        if (B[j].length() > 1) B[j] = "(" + B[j] + ")";
                        if (B[j - 1].length() > 1) B[j - 1] = "(" + B[j - 1] + ")";
                        B[j - 1] = B[j] + A[i] + B[j - 1];
                        j--;
                    }
                }

                // Entries are listed bottom to top, separated by " , ", with the top in red.
                if (j >= 0) {
                    String temp1 = "", temp2 = "";
                    for (int z = 0; z <= j; z++) {
                        if (z == j) {
                            temp2 = "<font color='#EE0000'>" + B[z] + "</font>";
                        } else {
                            temp1 += B[z] + " , ";
                        }
                    }
                    text2.setText(Html.fromHtml(temp1 + temp2));
                } else
                    text2.setText("STACK::empty");


                //for person who wants to know no of steps display
                int length = n;
                text4.setText(counter + "/" + length);
            }
        }
    }
    public void Button3(View v)
    {
            drawer(--counter);

    }

    public void Button4(View view)
    {

            drawer(++counter);
    }

    /**
     * Letters and digits are operands, one character each; drawer skips characters that are
     * neither operand nor operator.
     */
    public  boolean isOperand(int i)
    {
        return (A[i] >= 'A' && A[i] <= 'Z') || (A[i] >= 'a' && A[i] <= 'z') || (A[i] >= '0' && A[i] <= '9');
    }
    public boolean isOperator(int i)
    {
        return A[i] == '+' || A[i] =='-' || A[i] =='*' || A[i] =='/' || A[i]=='^' || A[i]=='&' || A[i]=='|' || A[i]=='#' || A[i] == '$' || A[i] == '%';
    }



}
