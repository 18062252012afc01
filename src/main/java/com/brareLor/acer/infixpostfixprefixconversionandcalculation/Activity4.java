/*
 * Steps through a postfix-to-prefix conversion one button press at a time, in two phases. In the
 * first phase, drawer1 rebuilds a stack of infix strings from the first counter characters of the
 * postfix input, and shows the current character and the stack top in red. At step n+1 the infix
 * shown in text2 becomes the input of the second phase. There drawer2 scans that infix right to
 * left with a result stack and an operator stack, empties the operator stack one step after the
 * scan, and reverses the result one step after that. Button3 and Button4 move the shared counter
 * back or forward, and draw2 decides which phase's drawer receives it.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Activity4 extends AppCompatActivity{
    public String s = "";
    /**
     * Current step of whichever phase is active; the drawer methods reset or clamp it at the ends
     * of each phase.
     */
    public int counter = 0;
    TextView text0;
    TextView text0_5;
    TextView text1;
    TextView text1_4;
    TextView text1_5;
    TextView text1_8;
    TextView text2;
    TextView text4;
    TextView text4_5;
    TextView text4_6;
    TextView text4_8;
    TextView text4_9;
    TextView text5;
    TextView text5_1;
    TextView text6;
    /**
     * The result stack and operator stack shown at the previous phase-two step; new text is
     * compared with these so that only what changed is coloured.
     */
    String old1 = "";
    String old2 = "";
    char[] output = new char[30];
    /**
     * Rarray holds the infix taken from text2 for phase two; A holds the postfix input.
     */
    char[] Rarray , A;
    /**
     * n and n2 are the lengths of A and Rarray, which are also the numbers of scan steps in each
     * phase.
     */
    int n = 0 , n2 =0;
    /**
     * True while phase two is active; the button handlers use it to choose drawer2 over drawer1.
     */
    boolean draw2 = false;
    /**
     * Its value method gives the operator ranks that drawer2 compares when deciding whether to
     * pop.
     */
    priority pobj = new priority();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent i1 = getIntent();
        s = i1.getStringExtra("input"); //receiving input string
        // The finished prefix from the caller, shown whole as the answer while the steps play.
        output = i1.getStringExtra("output").toCharArray(); //receiving output as array
        A = s.toCharArray();
        n = A.length; //length of array
        text0 = (TextView) findViewById(R.id.text0);
        text0_5 = (TextView) findViewById(R.id.text0_5);
        text1 = (TextView) findViewById(R.id.text1);
        text1_4 = (TextView) findViewById(R.id.text1_4);
        text1_5 = (TextView) findViewById(R.id.text1_5);
        text1_8 = (TextView) findViewById(R.id.text1_8);
        text2 = (TextView) findViewById(R.id.text2);
        text4 = (TextView) findViewById(R.id.text4);
        text4_5 = (TextView) findViewById(R.id.text4_5);
        text4_6 = (TextView) findViewById(R.id.text4_6);
        text4_8 = (TextView) findViewById(R.id.text4_8);
        text4_9 = (TextView) findViewById(R.id.text4_9);
        text5 = (TextView) findViewById(R.id.text5);
        text5_1 = (TextView) findViewById(R.id.text5_1);
        text6 = (TextView) findViewById(R.id.text6);
        text0.setText("POSTFIX TO PREFIX");
        text0_5.setText("POSTFIX:");
        text1_4.setText("PREFIX");
        text1.setText(s);
        text1_5.setText(output , 0 , output.length);
        text1_8.setText("First Converting the PostFix Expression to Infix and then Converting the obtained Infix to Prefix ");
        text4_5.setText("");
        text4_6.setText("");
        text4_8.setText("");
        text4_9.setText("");
        text5.setText("");
        text5_1.setText("");
        text6.setText("");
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
     * Shows step x of phase one, which is the stack after reading A[0..x-1]. Each call rebuilds
     * the stack from the start, so stepping back needs no undo. When x equals n+1, phase two
     * starts from the infix now in text2, which after step n of a well-formed postfix holds one
     * joined expression.
     */
    public void drawer1(int x) {
        if (x == n+1) {
            Rarray = text2.getText().toString().toCharArray();
            n2 = Rarray.length;
            text4_5.setText("Converting Infix to Prefix");
            text4_5.setTextColor(Color.GREEN);
            text4_6.setText("INFIX:");
            text4_8.setText(Rarray , 0, Rarray.length);
            text4_9.setText("RESULT STACK::");
            text5.setText("STACK:: empty");
            text5_1.setText("OPERATOR STACK::");
            text6.setText("STACK:: empty");
            draw2 = true;

            // Phase two's step 0 is now on screen, so the next forward press calls drawer2(1).
            counter = 0;
        }
        else {
            text4_5.setText("");
            text4_6.setText("");
            text4_8.setText("");
            text4_9.setText("");
            text5.setText("");
            text5_1.setText("");
            text6.setText("");
            // Before step 0: hold the counter at 0 so the next forward press shows step 1.
            if (x < 0) {
                counter = 0;
                Toast.makeText(this, "nothing to show", Toast.LENGTH_LONG).show();
            } else {
                if (x >= 1) {
                    text1_8.setText("Converting Postfix to infix....");

                    text1_8.setTextColor(Color.GREEN);
                }
                if (x == n) {
                    text1_8.setText("Postfix converted to Infix....");

                    text1_8.setTextColor(Color.GREEN);
                }
                if (x > 0 && x <= n) {
                    String temp1 = "", temp3 = "";
                    int i;
                    for (i = 0; i < x - 1; i++)
                        temp1 += A[i];

                    // The character read at this step, A[x-1], is shown in red.
                    String temp2 = "<font color='#EE0000'>" + A[x - 1] + "</font>";

                    for (i = x; i < n; i++)
                        temp3 += A[i];

                    text1.setText(Html.fromHtml(temp1 + temp2 + temp3));
                } else
                    text1.setText(s); // step 0: no character is current

                //beginning scanning from left to right...if operator, then reduce the stack for that operator by one
                String[] B = new String[30];
                B[0] = "";
                // j indexes the stack top; -1 means the stack is empty.
                int j = -1;
                for (int i = 0; i < x; i++) {

                    if (isOperand(i)) {
                        j++;
                        B[j] = "" + A[i];
                    } else if (isOperator(i)) {
                        // The top entry is the right operand: for "ab+" the stack "a","b" becomes
                        // "a+b". An entry that is already joined is bracketed first.
                        if (B[j - 1].length() > 1) B[j - 1] = "(" + B[j - 1] + ")";
                        if (B[j].length() > 1) B[j] = "(" + B[j] + ")";
                        B[j - 1] = B[j - 1] + A[i] + B[j];
                        j--;
                    }
                }

                // Entries are listed bottom to top, separated by " , ", with the top in red; for
                // "ab+c*" at step 4 this shows "a+b , c" with c in red.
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

    /**
     * Shows step x of phase two. Steps 1 to n2 each read one more infix character from the right,
     * and step n2+1 rescans all n2 characters, then pops every remaining operator into the result.
     * Step n2+2 reverses the previous result. For "a+b" the result and operator stacks go b; b,+;
     * ba,+; ba+; then +ab. Both stacks are rebuilt from scratch on each call.
     */
    public  void drawer2(int x)
    {
        // B is the result stack, with j as its top, and C is the operator stack, with k as its
        // top; each has room for 30 chars.
        char [] B = new char[30];
        char [] C = new char [30];
        int empting = 0 , reversing = 0;

        // Past the last step: keep the counter on step n2+2.
        if(x >= n2+3)
        {
            counter = n2+2;
            Toast.makeText(this,"end reached",Toast.LENGTH_LONG).show();
        }
        else if(x == 0)
        {
            Rarray = text2.getText().toString().toCharArray();
            n2 = Rarray.length;
            text4_5.setText("Converting Infix to Prefix");
            text4_5.setTextColor(Color.GREEN);
            text4_6.setText("INFIX:");
            text4_8.setText(Rarray , 0 , Rarray.length);
            text4_9.setText("RESULT STACK::");
            text5.setText("STACK:: empty");
            text5_1.setText("OPERATOR STACK::");
            text6.setText("STACK:: empty");
            // Both stacks are shown empty, so the next step is compared with empty ones.
            old1 = old2 = "";
            draw2 = true;
            counter = 0;
        }
        else if(x < 0)
        {
            // Before step 0: clear phase two, go back to phase one and set the counter to n. The
            // next forward press then re-enters phase two through drawer1(n+1), and a back press
            // shows phase one's step n-1.
            text4_5.setText("");
            text4_6.setText("");
            text4_8.setText("");
            text4_9.setText("");
            text5.setText("");
            text5_1.setText("");
            text6.setText("");
            draw2 = false;
            counter = n;

        }
        else
        {
            if(x>=1) {
                text4_5.setText("Converting Infix to Prefix....");

                text4_5.setTextColor(Color.GREEN);
            }


            if(x == n2+2) {
                text4_5.setText("Infix converted to Prefix....");
                text4_5.setTextColor(Color.GREEN);
            }

            if(x > 0 && x <= n2)
            {
                String temp1 = "" , temp3 ="";
                int i;
                for(i = 0;i< n2 - x;i++)
                    temp1 += Rarray[i];

                // The character read at step x is the x-th character from the right.
                String temp2 = "<font color='#EE0000'>" + Rarray[n2 - x] + "</font>";

                for(i = (n2 - x)+1 ;i < n2;i++)
                    temp3 +=Rarray[i];

                text4_8.setText(Html.fromHtml(temp1 + temp2 + temp3));
            }

            int j=-1 , k = -1;

            // The emptying step rescans all n2 characters before it pops.
            if(x == n2+1)
            {
                empting =1;
                x= x-1;
            }
            // The reversing step scans nothing, since x is 0, and works only on old1, the result
            // shown at the previous step.
            if(x == n2+2)
            {
                reversing = 1;
                x = 0;
            }

            //scanning
            for(int i =n2-1 ; i>=n2- x ;i--)
            {
                // Reading right to left, a '(' closes a group: operators are popped into the
                // result down to the matching ')', which is then dropped.
                if (Rarray[i] == '(') {
                    while (C[k] != ')') {
                        j++;
                        B[j] = C[k];
                        k--;
                    }
                    k--;
                } else if (Rarray[i] == ')')
                    C[++k] = Rarray[i];
                else if ((Rarray[i] >= 'A' && Rarray[i] <= 'Z') || (Rarray[i] >= 'a' && Rarray[i]<='z') || (Rarray[i]>='0' && Rarray[i]<='9'))
                    B[++j] = Rarray[i];
                else {
                    if (k == -1) {
                        C[++k] = Rarray[i];
                    } else {
                        // An incoming operator ranked at least as high as the top is pushed. A
                        // lower-ranked one first pops every higher-ranked top, stopping when the
                        // stack runs out.
                        if (pobj.value(Rarray[i]) >= pobj.value(C[k]))
                            C[++k] = Rarray[i];
                        else if (pobj.value(Rarray[i]) < pobj.value(C[k])) {
                            while (pobj.value(Rarray[i]) < pobj.value(C[k])) {
                                B[++j] = C[k];
                                k--;
                                if (k < 0)
                                    break;
                            }
                            C[++k] = Rarray[i];
                        }
                    }
                }
            }

            // Step n2+1 moves the rest of the operator stack to the result, top first.
            if(empting == 1 && k>=0)
            {
                while(k != -1)
                {
                    j++;
                    B[j] = C[k];
                    k--;
                }
            }
            if(reversing ==1)
            {
                B = old1.toCharArray();
                j = old1.length()-1;
                // Swaps ends inward; for j = 2 (length 3), i runs from 0 to 1, and i = 1 swaps
                // B[1] with itself.
                for(int i=0;i<=j/2;i++)
                {
                    char temp = B[i];
                    B[i] = B[j-i];
                    B[j-i] = temp;
                }

            }

            if(j>=0) {
                String new1 = "";
                for (int copy = 0; copy <= j; copy++)
                    new1 += B[copy];
                // Only the part after the longest prefix shared with the previous result is red;
                // old "ba" and new "ba+" share a prefix of 2, so "+" is red.
                if (new1.equals(old1) == false) {
                    String temp1 = "", temp2 = "";
                    int z;
                    for (z = 0; z < equallength(old1, new1); z++)
                        temp1 += B[z] + "";
                    for (z = equallength(old1, new1); z <= new1.length()-1; z++)
                        temp2 += B[z] + "";

                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text5.setText(Html.fromHtml(temp1 + temp2));
                    old1 = new1;

                } else {
                    // Unchanged since the last step, so it is shown without colour.
                    text5.setText(B,0,j+1);
                    old1 = new1;

                }
            }
            else
                text5.setText("STACK::empty");
            // The operator stack is shown the same way, compared against old2.
            if(k>=0)
            {
                String new2 = "";
                for (int copy = 0; copy <= k; copy++)
                    new2 += C[copy];
                if (new2.equals(old2) == false) {
                    String temp1 = "", temp2 = "";
                    int z;
                    for (z = 0; z < equallength(old2, new2); z++)
                        temp1 += C[z] + "";
                    for (z = equallength(old2, new2); z <= new2.length()-1; z++)
                        temp2 += C[z] + "";

                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text6.setText(Html.fromHtml(temp1 + temp2));
                    old2 = new2;

                } else {
                    text6.setText(C,0,k+1);
                    old2 = new2;

                }

            }
            else
               text6.setText("STACK::empty");
            // Phase two has n2 scan steps plus the emptying and reversing steps.
            int length = n2+2;
            text4.setText(counter+"/"+length);

        }

    }


    /**
     * Back button: steps the active phase back by one.
     */
    public void Button3(View v)
    {
        if(draw2)
            drawer2(--counter);
        else
            drawer1(--counter);

    }

    /**
     * Forward button: steps the active phase forward by one.
     */
    public void Button4(View view)
    {
        if(draw2)
            drawer2(++counter);
        else
            drawer1(++counter);
    }

    /**
     * Letters and digits are operands, one character each.
     */
    public  boolean isOperand(int i)
    {
        return (A[i] >= 'A' && A[i] <= 'Z') || (A[i] >= 'a' && A[i] <= 'z') || (A[i] >= '0' && A[i] <= '9');
    }
    /**
     * drawer1 skips characters that are in neither set, such as spaces.
     */
    public boolean isOperator(int i)
    {
        return A[i] == '+' || A[i] =='-' || A[i] =='*' || A[i] =='/' || A[i]=='^' || A[i]=='&' || A[i]=='|' || A[i]=='#' || A[i] == '$' || A[i] == '%';
    }

    /**
     * Length of the common prefix of the two strings: "abc" and "abd" give 2, and an empty string
     * gives 0.
     */
    public int equallength (String oldstring , String newstring)
    {
        int same = 0;
        int sizeold = oldstring.length();
        int sizenew  = newstring.length();
        for( int i=0 ;i<sizeold && i<sizenew ;i++)
        {
            if(oldstring.charAt(i) == newstring.charAt(i))
                same ++;
            else
                break;
        }
        return same;
    }

}
