/*
 * Steps through a prefix-to-postfix conversion one character at a time, in two phases driven by
 * the previous and next handlers. Phase one (drawer1) scans the prefix from right to left and
 * rebuilds the infix stack for the current step. Phase two (drawer2) reads the finished infix back
 * from that stack view and replays a precedence-based conversion into a result stack and an
 * operator stack. The shared counter holds the step within the current phase, and draw2 selects
 * which phase each button press drives; each phase hands over by resetting counter and flipping
 * draw2. Characters new since the previous step are shown in red by comparing with the strings
 * shown last.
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

public class Activity6 extends AppCompatActivity {
    /**
     * Step number within the current phase; the buttons change it before each drawer call, and the
     * drawers clamp or reset it at phase boundaries.
     */
    public int counter=0;
    public String s ="";
    /**
     * Result and operator stack strings last shown in phase two, used to find which trailing
     * characters are new and should be highlighted.
     */
    String old1= "",old2="";
    char input[]; //prefix
    /**
     * Replaced in onCreate by the postfix string from the intent; it is only displayed here.
     */
    char output[]=new char[30];
    /**
     * Infix read back from the text2 stack view when phase two starts, so it is whatever phase one
     * last displayed there.
     */
    char infix[];
    int inputLength =0,infixLength=0;
    /**
     * False while stepping prefix to infix, true during infix to postfix; chooses drawer1 or
     * drawer2 in the button handlers.
     */
    boolean draw2 = false;
    priority pobj = new priority();

    TextView text0,text1,text2,text4,text5,text6, text0_5, text1_4, text1_5, text1_8;
    TextView text4_5, text4_6, text4_8, text4_9, text5_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml3);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i1 = getIntent();
        // The prefix to step through; its characters drive phase one, while the "output" extra is
        // shown only as the final answer.
        s = i1.getStringExtra("input");
        output = i1.getStringExtra("output").toCharArray();
        input = s.toCharArray();
        inputLength =input.length;

        //flashing part text
        text0 = (TextView)findViewById(R.id.text0);
        text0_5 = (TextView)findViewById(R.id.text0_5); // PREFIX:
        text1 = (TextView)findViewById(R.id.text1); // input string part
        text1_4 = (TextView)findViewById(R.id.text1_4); // POSTFIX
        text1_5 = (TextView)findViewById(R.id.text1_5); // output string part
        text1_8 = (TextView)findViewById(R.id.text1_8); // progress message of the prefix to infix phase

        text4 = (TextView)findViewById(R.id.text4); //level
        text4_5 = (TextView)findViewById(R.id.text4_5); // "converting infix to postfix"
        text4_6 = (TextView)findViewById(R.id.text4_6); // infix
        text4_8 = (TextView)findViewById(R.id.text4_8); // parsed infix
        text4_9 = (TextView)findViewById(R.id.text4_9); // result stack label

        text2 = (TextView)findViewById(R.id.text2); //infix stack
        text5 = (TextView)findViewById(R.id.text5); //result stack
        text5_1= (TextView)findViewById(R.id.text5_1);
        text6 = (TextView)findViewById(R.id.text6); //operator stack


        text0.setText("PREFIX TO POSTFIX"); // 1 flashing part text
        text0_5.setText("PREFIX:"); // input label text
        text1_4.setText("POSTFIX"); // output label text
        text1.setText(s); // 2 input string part
        text1_5.setText(output, 0, output.length); // output string part
        text1_8.setText("First Converting the PreFix Expression to Infix and then Converting the obtained Infix to Postfix ");

        // Phase-two views start blank; drawer1 fills them when the first phase finishes.
        text4_5.setText(""); // 4 "converting infix to postfix"
        text4_6.setText("");
        text4_8.setText("");
        text4_9.setText("");
        text5.setText("");
        text5_1.setText("");
        text6.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up (home) button closes the activity; other items go to the default handling.
        boolean returnVal = true;
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                returnVal =  super.onOptionsItemSelected(item);
        }
        return returnVal;
    }

    /**
     * Step x has consumed the last x prefix characters; step inputLength+1 hands over to phase
     * two, and a negative step pins counter back at 0.
     */
    public void drawer1(int x) { //draw first phase

        // changes from infix to postfix
        if(x==inputLength+1) {

            // Html.fromHtml leaves only the visible text, so with a single stack entry this is the
            // whole infix string, e.g. "a+b" for "+ab".
            infix = text2.getText().toString().toCharArray();
            infixLength = infix.length;

            //flashing part text
            text4_5.setText("Converting Infix to Postfix");
            text4_5.setTextColor(Color.GREEN);
            text4_6.setText("INFIX:");
            text4_8.setText(infix, 0, infix.length);
            text4_9.setText("RESULT STACK::");
            text5.setText("STACK:: empty");
            text5_1.setText("OPERATOR STACK::");
            text6.setText("STACK:: empty");

            // From here the buttons drive drawer2, starting again at step 0.
            draw2 = true;
            counter = 0;
        }

        else { //basically copying prefix to infix function
            String temp1, temp2, temp3;
            int i;

             //flashing part text
            text4_5.setText("");
            text4_6.setText("");
            text4_8.setText("");
            text4_9.setText("");
            text5.setText("");
            text5_1.setText("");
            text6.setText("");

            if (x < 0) {
                counter = 0;
                Toast.makeText(this, "nothing to show", Toast.LENGTH_LONG).show();
                return;
            }

            if(x >= 1) {
                text1_8.setText("Converting Prefix to infix....");
                text1_8.setTextColor(Color.GREEN);
            }

            if(x == inputLength) {
                text1_8.setText("Prefix converted to Infix....");
                text1_8.setTextColor(Color.GREEN);
            }

            // changes for input string part
            if (x > 0 && x <= inputLength) {

                if(x == 1) {
                    text1_8.setText("Converting Prefix to infix....");
                    text1_8.setTextColor(Color.GREEN);
                }
                if(x == inputLength) {
                    text1_8.setText("Prefix converted to Infix....");
                    text1_8.setTextColor(Color.GREEN);
                }

                temp1 = "";
                // Characters are consumed right to left, so step x highlights index inputLength -
                // x; for "+ab", step 1 marks 'b' and step 3 marks '+'.
                String temp = "<font color='#EE0000'>" + input[inputLength - x] + "</font>";
                temp3 = "";

                for (i = 0; i < inputLength - x; i++) {
                    temp1 += input[i];
                }

                for (i = inputLength - x + 1; i < inputLength; i++) {
                    temp3 += input[i];
                }
                text1.setText(Html.fromHtml(temp1 + temp + temp3));
            } else {
                text1.setText(s); // step 0: no character is current
            }
            // The stack is rebuilt from the start on every call rather than kept between steps, so
            // stepping back just replays fewer characters; it holds up to 30 entries.
            String[] stack=new String[30];
            stack[0] = "";
            int top = -1;


            // Operands are pushed as one-character strings. An operator joins the two top entries
            // as top + operator + the one below. For "+ab", b and then a are pushed, and '+' makes
            // "a+b". An entry that is already joined is bracketed first. Characters that are
            // neither operand nor operator are skipped.
            for (i = inputLength - 1; i >= inputLength - x; i--) {

                if (isOperand(i)) {
                    top++;
                    stack[top] = "" + input[i];
                } else if (isOperator(i)) {
                    // Bracketing joined entries keeps their grouping: "+a*bc" pushes c and b, '*'
                    // makes "b*c", then a is pushed and '+' gives "a+(b*c)".
                    if(stack[top].length() > 1) stack[top] = "(" + stack[top] + ")";
                    if(stack[top - 1].length() > 1) stack[top - 1] = "(" + stack[top - 1] + ")";
                    stack[top - 1] = stack[top] + input[i] + stack[top-1];
                    top--;
                }
            }

            // infix stack part
            if (top >= 0) {
                temp1 = "";
                temp2 = "";
                for (int z = 0; z <= top; z++) {
                    if (z == top) {
                        temp2 = "<font color='#EE0000'>" + stack[z] + "</font>";
                    } else {
                        temp1 += stack[z] + " , ";
                    }


                }
                text2.setText(Html.fromHtml(temp1 + temp2));
            } else {
                text2.setText("STACK::empty");
            }

            // level part
            int length = inputLength;
            // Shows counter over the number of prefix characters; the handover step never reaches
            // this line.
            text4.setText(counter + "/" + length);
        }
    }



    /**
     * Steps 1 to infixLength each take one more infix character, step infixLength+1 also empties
     * the operator stack, step 0 resets the layout, and later steps are clamped.
     */
    public void drawer2(int x) { //draw second phase


        int empting = 0,j,k; // variable x is for no of element to be converted

        // Going past the final step puts counter back on infixLength+1, the last valid step.
        if(x >= infixLength+2) {
            counter = infixLength + 1;
            Toast.makeText(this, "end reached", Toast.LENGTH_LONG).show();
            return;
        }

        // changes for layout to convert from infix to postfix
        if(x == 0) {
            infix = text2.getText().toString().toCharArray();
            infixLength = infix.length;

            //flashing part text
            text4_5.setText("Converting Infix to Postfix");
            text4_5.setTextColor(Color.GREEN);
            text4_6.setText("INFIX:");
            text4_8.setText(infix, 0, infix.length);
            text4_9.setText("RESULT STACK::");
            text5.setText("STACK:: empty");
            text5_1.setText("OPERATOR STACK::");
            text6.setText("STACK:: empty");
            // Both stacks are shown empty, so the next step is compared with empty ones.
            old1 = old2 = "";

            draw2 = true;
            counter = 0;
            return;
        }


        // basically converting infix to postfix function
        char[] stack1 = new char[30];
        char[] stack2 = new char[30];
        j = -1; // stack 1 pointer index
        k = -1; // stack 2 pointer index

        if(x < 0) {// stepped back before the second phase: return to the first phase
            //flashing part text
            text4_5.setText("");
            text4_6.setText("");
            text4_8.setText("");
            text4_9.setText("");
            text5.setText("");
            text5_1.setText("");
            text6.setText("");

            // Counter lands on the last phase-one step, so the next press either steps drawer1
            // back or hands over again; phase-one views are left as they were.
            counter = inputLength;
            draw2 = false;
            return;
        }

         if(x >= 1) {
             text4_5.setText("Converting Infix to Postfix....");
             text4_5.setTextColor(Color.GREEN);
         }
        if(x == infixLength + 1) {
            text4_5.setText("Infix converted to Postfix....");
            text4_5.setTextColor(Color.GREEN);
        }

        // part handling the input string
        if(x > 0 && x<=infixLength) {
            String temp="",temp1,temp2;
            for(int i=0;i<x-1;i++){
                temp += infix[i];
            }

            // Scanning runs left to right here, so step x highlights infix[x-1].
            temp1 = "<font color='#EE0000'>"+infix[x-1]+"</font>";
            temp2="";

            for(int i=x;i<infixLength;i++){
                temp2+=infix[i];
            }

            text4_8.setText(Html.fromHtml(temp+temp1+temp2));
        }

        // The final step replays all infixLength characters and then pops the remaining operators.
        if(x == (infixLength+1)){//over
            empting = 1;
            x--;
        }

        for(int i=0;i<x;i++){ // main conversion code
            // A closing bracket moves operators to the result down to the matching '(' and then
            // drops that '('.
            if(infix[i] == ')'){
                while(stack2[k]!='('){
                    j++;
                    stack1[j] = stack2[k];
                    k--;
                }
                k--;
            }

            else if(infix[i] == '('){
                k++;
                stack2[k] = infix[i];
            }

            else if(infix[i] >= 'A' && infix[i] <= 'Z' || infix[i] >= 'a' && infix[i] <= 'z' || infix[i] >= '0' && infix[i] <= '9'){
                j++;
                stack1[j] = infix[i];
            }

            else if(k == -1){
                k++;
                stack2[k] = infix[i];
            }

            else if(pobj.value(infix[i]) > pobj.value(stack2[k])){
                k++;
                stack2[k] = infix[i];
            }

            else if(pobj.value(infix[i]) <= pobj.value(stack2[k])){
                // Equal priority also pops, so operators of one level group left to right: "a-b-c"
                // gives "ab-c-".
                while(pobj.value(infix[i]) <= pobj.value(stack2[k])) {
                    j++;
                    stack1[j] = stack2[k];
                    k--;
                    if(k < 0) // prevention from array index exception
                        break;
                }
                k++;
                stack2[k] = infix[i];
            }


        }
        // For "a+b*c", step 5 leaves result "abc" and operators "+*"; step 6 pops '*' then '+',
        // giving "abc*+".
        if(empting==1 && k>=0) {
            while (k != -1) {
                j++;
                stack1[j] = stack2[k];
                k--;
            }
        }


        //for result stack part
        if(j>=0) {
            String new1 ="",temp1,temp2;
            int z;

            for(int copy = 0;copy <= j;copy++){
                new1 += stack1[copy];
            }


            // Only the part after the prefix shared with the previous step is red; going from "ab"
            // to "abc" marks just "c", and a shorter stack marks nothing.
            if(!new1.equals(old1))
            { // means there is change in the string obtained
               temp1=temp2="";

               for(z=0;z<equallength(old1,new1);z++){
                   temp1+=stack1[z];
               }

               for(z=equallength(old1,new1);z <= new1.length()-1;z++){
                   temp2 +=stack1[z];
               }
               temp2 = "<font color='#EE0000'>"+temp2+"</font>";
               text5.setText(Html.fromHtml(temp1+temp2));
               old1 = new1;
            }


            else{
                text5.setText(stack1, 0, j + 1);
                old1 = new1;
            //nothing to highlight
            }
        }

        else
            text5.setText("STACK::empty");


        //for operator stack part
        if(k>=0) {
            String new2 ="",temp1,temp2;
            int z;

            for(int copy = 0;copy<=k;copy++){
                new2 += stack2[copy];
            }


            // Same highlighting rule as the result stack, applied to the operator stack with old2.
            if(!new2.equals(old2))
            { // means there is change in the string obtained
                temp1=temp2="";
                for(z=0;z<equallength(old2,new2);z++){
                    temp1+=stack2[z];
                }

                for(z=equallength(old2,new2);z <= new2.length()-1;z++){
                    temp2 +=stack2[z];
                }
                temp2 = "<font color='#EE0000'>"+temp2+"</font>";
                text6.setText(Html.fromHtml(temp1+temp2));
                old2 = new2;
            }


            else{
                text6.setText(stack2, 0, k + 1);
                old2 = new2;
                //nothing to highlight
            }
        }
        else
            text6.setText("STACK::empty");

        // level part
        int length = infixLength + 1;
        // The phase has infixLength+1 steps: one per character plus the final emptying step.
        text4.setText(counter + "/" + length);
    }


    /**
     * Pre-decrement means counter already holds the new step when the drawer runs, and the drawer
     * may then clamp or reset it.
     */
    public void Button3(View v) { // previous
        if(draw2)
            drawer2(--counter);
        else
            drawer1(--counter);
    }

    /**
     * Pre-increment: the drawer receives the step being moved to.
     */
    public void Button4(View view) { //next
        if(draw2)
            drawer2(++counter);
        else
            drawer1(++counter);
    }


    /**
     * Tests the prefix character at index i, not the infix; only ASCII letters and digits count,
     * so each operand is one character.
     */
    public boolean isOperand(int i){
        if(input[i] >= 'A' && input[i] <= 'Z' || input[i] >= 'a' && input[i] <= 'z' || input[i] >= '0' && input[i] <= '9' )
            return true;
        return false;
    }

    /**
     * Ten operator characters; anything else, such as a space or bracket, is skipped by drawer1's
     * scan.
     */
    public boolean isOperator(int i){
        if(input[i] == '+' || input[i] == '-' || input[i] == '*' || input[i] == '/' || input[i] == '^'|| input[i] == '&'|| input[i] == '|' || input[i] == '#' || input[i] == '$' || input[i] == '%')
            return true;
        return false;
    }



    /**
     * Length of the common leading part of two strings, e.g. "ab+" and "abc" give 2; an empty
     * string gives 0.
     */
    public int equallength(String oldstring, String newstring) {
        int same = 0,i;
        int sizeold = oldstring.length();
        int sizenew = newstring.length();
        for (i = 0;i<sizeold && i<sizenew;i++) // till the smallest of 2 string lengths
        { // count the common leading characters
            if (oldstring.charAt(i) == newstring.charAt(i))
                same++;
            else
                break;
        }

    return same;
    }

 }
