/*
 * Converts expressions built from one-character operands between infix, postfix and prefix
 * notation in an Android fragment, and shows either the result or an error with the faulty part in
 * red. The spinner stores a mode in value, and Button1 or Button2 dispatch on it to one of six
 * converters. Each converter reads the EditText into the shared chars array, checks it with
 * isOperand, isOperator and isinfix (which read that same array), and writes text1, text1_5,
 * output and iserror. Button2 then opens a step-by-step activity for the mode when iserror is
 * false. Both buttons call uploadlogs and bump the static timesUsed counter, which is loaded in
 * onCreateView, saved in onStop and by the rating dialog, and opens that dialog each time it
 * reaches 5. Eight seconds after the view is built, update asks the server about the app version
 * and restyles button3 from the reply.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class root extends Fragment {
    /**
     * Shared scan buffer: each converter loads the EditText text into it, and isOperand,
     * isOperator and isinfix read only this array, so it must hold the string being checked before
     * any of them is called. posttoin, posttopre, pretoin and pretopost later replace it with the
     * infix string they build.
     */
    char [] chars;
    Button button3;
    public Context context;
    EditText edit1;
    TextView text1, text1_5, instruction;
    Spinner spin1;
    ToggleButton toggle1;

    private Boolean exiter = false;
    /**
     * Label written into the usage log by uploadlogs: Button1 sets SHORT and Button2 sets LONG
     * before converting.
     */
    public String type = "000";
    /**
     * Precedence source for the stack converters, which compare pobj.value of the incoming
     * operator with the value of the stack top.
     */
    priority pobj = new priority();
    int counter = 0;
    public int temp = 1;
    /**
     * Text of the last isinfix failure, or empty; intopost and intopre append it to their error
     * line in text1.
     */
    String error = "";
    /**
     * length is scratch shared by every converter and by isinfix, each overwriting it with the
     * size of the array it is about to scan. value holds the spinner position 0 to 5 that Button1
     * and Button2 switch on.
     */
    int length, value = 0;
    /**
     * Set by a converter when the input is rejected; Button2 starts the step-by-step activity only
     * while it is false, and uploadlogs reports it as TRUE or FALSE.
     */
    boolean iserror = false;
    /**
     * Result of the last successful conversion, handed to the activities by Button2. The stack
     * converters build it from their whole 30-slot out array, so positions past the result hold
     * the char value 0; only text1 is limited to the result's length.
     */
    String output = "";
    /**
     * Counts button presses across all instances of this fragment; the rating dialog opens
     * whenever it reaches 5, and the dialog buttons and onStop store it under the key timesUsed.
     */
    public static int timesUsed = 0;
    /**
     * First line of the update reply, written by the background task in update.
     */
    String s = "";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view's context is kept for building Intents and for reading the locale in
        // uploadlogs.
        View root = inflater.inflate(R.layout.rootlxml, container, false);
        context = root.getContext();

        // Restores the usage count that onStop saved. timesUsed is static,
        // so all instances share it.
        SharedPreferences pref = this.getActivity().getApplicationContext().getSharedPreferences("timesUsed",Context.MODE_PRIVATE);
        // Reads 0 on the first run, so the first dialog comes after five presses.
        timesUsed = pref.getInt("timesUsed", 0);


        Button button1 = (Button) root.findViewById(R.id.button1);
        Button button2 = (Button) root.findViewById(R.id.button2);
        // Kept as a field, unlike the other two buttons, because update's onPostExecute restyles
        // it and may give it a click listener once the reply arrives.
        button3 = (Button) root.findViewById(R.id.button3);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button1();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button2();
            }
        });
        edit1 = (EditText) root.findViewById(R.id.edit1);
        text1 = (TextView) root.findViewById(R.id.text1);
        text1_5 = (TextView)root.findViewById(R.id.text1_5);
        instruction = (TextView)root.findViewById(R.id.instruction);




        // Lists the symbols the validators accept. The converters only rearrange these symbols;
        // nothing in this fragment evaluates an expression.
        instruction.setText(Html.fromHtml("INSTRUCTIONS.....<br>" +
                "1.Operands allowed are:" +
                "<br> <b>A-Z <br> a-z <br> 0-9 </b>" +
                "<br><br>2.Operators allowed with their priority: (in decending order) <br>" +
                " <b>^</b> :exponentiation <br>" +
                " <b>*</b> :Multiplication , <b> / </b> :Division ,<b>%</b> :Modulus <br>" +
                " <b>+</b> :Addition , <b>-</b> :Subtraction <br>" +
                " <b>&</b> :Bitwise AND <br>" +
                " <b>|</b> :Bitwise OR <br>" +
                " <b>#</b> :Logical AND <br>" +
                " <b>$</b> :Logical OR " ));


        spin1 = (Spinner) root.findViewById(R.id.spin1);
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
                // Positions 0 and 1 take infix input, 2 and 3 postfix, 4 and 5 prefix; the same
                // numbers select the converter in Button1 and Button2.
                value = pos;
                if (pos == 0 || pos == 1) {
                    edit1.setHint("Example: A*(B+(C/D))");
                }
                if (pos == 2 || pos == 3)
                    edit1.setHint("Example: ABC*+");
                if (pos == 4 || pos == 5)
                    edit1.setHint("Example: +A*BC");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // With nothing selected the fragment falls back to infix-to-postfix.
                value = 0;
                edit1.setHint("Example: A*(B+(C/D))");
            }

        });


        // The Handler is created on the thread running onCreateView, the main thread, so update
        // runs there after 8000 ms and from there starts its own background task.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                update();
            }
        }, 8000);

        return root;
    }


    /**
     * Converts the infix text in edit1 to postfix with an operator stack: operands go straight to
     * out, operators wait on stack until an incoming operator of lower or equal pobj value pushes
     * them out, and brackets mark groups.
     */
    public void intopost() {
        iserror = false;
        // Loading chars first matters: isinfix and isOperand read this field, not a parameter.
        chars = edit1.getText().toString().toCharArray();
        // Thirty slots suffice because longer input is rejected below; out receives at most one
        // entry per input character, since brackets are never copied to it.
        char[] out = new char[30];
        char[] stack = new char[30];
        length = chars.length;
        int j = -1;  //index for char array out
        int k = -1;  //index for char array stack
        // Length is checked before isinfix so the scan loop never runs on more than 30 characters,
        // the size of both buffers.
        if (length > 30) {
            iserror = true;
            text1.setText("ERROR:expression too long(>30)");
            text1_5.setText("");
        } else if (length == 0) {
            iserror = true;
            text1.setText("ERROR:expression too short");
            text1_5.setText("");
        } else if (isinfix() == false) {
            iserror = true;
            text1.setText("ERROR:INVALID EXPRESSION:" + error);
        } else {
            for (int i = 0; i < length; i++) {
                if (chars[i] == ')') {
                    // Pops everything above the nearest '(' into out, and the k-- after the loop
                    // discards that bracket. The loop depends on isinfix having rejected any ')'
                    // that has no earlier '('.
                    while (stack[k] != '(') {
                        j++;
                        out[j] = stack[k];
                        k--;
                    }
                    k--;
                }  //bracket exausted
                else if (chars[i] == '(') {
                    k++;
                    stack[k] = chars[i];
                }//put bracket in stack
                else if (isOperand(i) == true) {
                    j++;
                    out[j] = chars[i];
                } else if (k == -1) {
                    k++;
                    stack[k] = chars[i];
                } //if stack is empty
                else if (pobj.value(chars[i]) > pobj.value(stack[k])) {
                    k++;
                    stack[k] = chars[i];
                }     //if priority of char is higher
                else if (pobj.value(chars[i]) <= pobj.value(stack[k])) {
                    do {
                        j++;
                        out[j] = stack[k];
                        k--;
                        // Stops when the stack empties, before stack[k] is read at index -1.
                        if (k < 0) {
                            break;
                        }
                    } while (pobj.value(chars[i]) <= pobj.value(stack[k]));
                    // After popping, the incoming operator is pushed in place of those it
                    // displaced.
                    k++;
                    stack[k] = chars[i];
                }//if priority of char is lower/equal
            }   //end of FOR loop

            // Operators still stacked after the scan go to out from top to bottom, so the last one
            // pushed is emitted first.
            if (k >= 0)      //if a character is left in stack
            {
                while (k != -1)     //stops at board
                {
                    j++;
                    out[j] = stack[k];
                    k--;
                }
            }
            output = new String(out);
            text1.setText(out, 0, j + 1);
            text1_5.setText("");
        }
    }

    /**
     * Converts infix to prefix by running the same stack method from right to left with the
     * bracket roles swapped, then reversing out. Here an operator is pushed on equal value, so for
     * A-B-C both '-' stay stacked: out becomes C B A - -, and reversing gives --ABC, which is
     * (A-B)-C.
     */
    public void intopre() {
        iserror = false;
        chars = edit1.getText().toString().toCharArray();
        char[] out = new char[30];
        char[] stack = new char[30];
        length = chars.length;
        int ia;
        int j = -1;  //index for char array out
        int k = -1;
        if (length > 30) {
            iserror = true;
            text1.setText("ERROR:expression too long(>30)");
            text1_5.setText("");
        } else if (length == 0) {
            iserror = true;
            text1.setText("ERROR:expression too short");
            text1_5.setText("");
        } else if (isinfix() == false) {
            iserror = true;
            text1.setText("ERROR:INVALID EXPRESSION:" + error);
        } else {
            for (int i = length - 1; i >= 0; i--) {
                // Scanning from the end, ')' opens a group and '(' closes it, so this pops down to
                // the matching ')'.
                if (chars[i] == '(') {
                    while (stack[k] != ')') {
                        j++;
                        out[j] = stack[k];
                        k--;
                    }
                    k--;
                }  //bracket exausted
                else if (chars[i] == ')') {
                    k++;
                    stack[k] = chars[i];
                }//put bracket in stack
                else if (isOperand(i) == true) {
                    j++;
                    out[j] = chars[i];
                } else if (k == -1) {
                    k++;
                    stack[k] = chars[i];
                } //if stack is empty
                else if (pobj.value(chars[i]) >= pobj.value(stack[k])) {
                    k++;
                    stack[k] = chars[i];
                }     //if priority of char is higher
                else if (pobj.value(chars[i]) < pobj.value(stack[k])) {
                    do {
                        j++;
                        out[j] = stack[k];
                        k--;
                        if (k < 0) {
                            break;
                        }
                    } while (pobj.value(chars[i]) < pobj.value(stack[k]));
                    k++;
                    stack[k] = chars[i];
                }//if priority of char is lower/equal
            }   //end of FOR loop

            // Leftover operators are drained before the reversal, so after reversing they come
            // first in the prefix string.
            if (k >= 0)      //if a character is left in stack
            {
                while (k != -1)     //stops at board
                {
                    j++;
                    out[j] = stack[k];
                    k--;
                }
            }
            //reversing the output expression
            for (ia = 0; ia <= j / 2; ia++)
            {
                // Swaps out[ia] with out[j-ia] for ia up to j/2. With j = 4 the pairs are (0,4),
                // (1,3) and (2,2), the middle one swapping with itself; with j = 3 they are (0,3)
                // and (1,2).
                char temp;
                temp = out[ia];
                out[ia] = out[j - ia];
                out[j - ia] = temp;
            }
            output = new String(out);
            text1.setText(out, 0, j + 1);
            text1_5.setText("");
        }
    }

    /**
     * Converts postfix to infix with a stack of strings: each operand becomes a one-character
     * string, and each operator joins the top two strings into one. The built string is then
     * checked by isinfix before it is shown.
     */
    public void posttoin() {
        chars = edit1.getText().toString().toCharArray();
        // operands[0] starts as an empty string so the toCharArray call after the loop works even
        // when no operand was ever pushed, as for the input +.
        String[] operands = new String[30];
        operands[0] = "";
        iserror = false;
        int j = -1;
        length = chars.length;

        if (length > 30) {
            iserror = true;
            text1.setText("ERROR:expression too long(>30)");
            text1_5.setText("");
        } else if (length == 0) {
            iserror = true;
            text1.setText("ERROR:expression too short");
            text1_5.setText("");
        } else {
            for (int i = 0; i < length; i++) {
                // The red highlight covers the space and everything after it.
                if (chars[i] == ' ')   //no space allowed
                {
                    iserror = true;
                    int z;
                    String temp1 = "", temp2 = "", temp3 = "";
                    text1.setText("ERROR:try removing spaces (near position:" + (i + 1) + ")");
                    for (z = 0; z < i; z++) {
                        temp1 = temp1 + chars[z];
                    }
                    for (z = i; z < length; z++) {
                        temp2 = temp2 + chars[z];
                    }
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text1_5.setText(Html.fromHtml(temp1 + temp2));
                    return;
                }
                // Brackets pass neither test, so postfix input containing '(' or ')' is reported
                // here as an invalid symbol.
                if (isOperand(i) == false && isOperator(i) == false) {
                    iserror = true;
                    int z;
                    String temp1 = "", temp2 = "", temp3 = "";
                    text1.setText("ERROR:invalid symbol (near position:" + (i + 1) + ")");
                    for (z = 0; z < i; z++) {
                        temp1 = temp1 + chars[z];
                    }
                    temp2 = temp2 + chars[i];
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    for (z = i + 1; z < length; z++) {
                        temp3 = temp3 + chars[z];
                    }
                    text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                    return;
                }
                if (isOperand(i) == true) {
                    j++;
                    operands[j] = chars[i] + "";
                } else if (isOperator(i) == true) {
                    // j <= 0 means fewer than two strings are stacked; the loop stops with iserror
                    // set, and the check after the loop shows the error. For A+B, '+' arrives with
                    // only A stacked.
                    if (j <= 0) {
                        iserror = true;
                        break;
                    }
                    // The top of the stack is the right operand and the one below it the left; the
                    // pair collapses into slot j-1. AB- gives "A-B". An operand that is already
                    // joined is bracketed first, so AB+C* gives "(A+B)*C".
                    if (operands[j - 1].length() > 1) operands[j - 1] = "(" + operands[j - 1] + ")";
                    if (operands[j].length() > 1) operands[j] = "(" + operands[j] + ")";
                    operands[j - 1] = operands[j - 1] + chars[i] + operands[j];
                    j--;
                }
            }    //ending of FOR loop
            // Exactly one string must remain. ABC+ leaves A and B+C, so j ends at 1 and the input
            // is rejected.
            if (j != 0) {
                iserror = true;
            }

            // chars now holds the built infix string, so isinfix checks that string rather than
            // the postfix input; the error branch clears the highlight isinfix drew for it.
            chars = operands[0].toCharArray();
            if (isinfix() == false || iserror == true) {
                iserror = true;
                text1.setText("ERROR:INVALID POSTFIX EXPRESSION:");
                text1_5.setText("");
            } else {
                output = "" + operands[0];
                text1.setText(operands[0]);
                text1_5.setText("");
            }
        }
    }

    /**
     * Converts postfix to prefix in two stages: the string stack of posttoin builds a bracketed
     * infix string, and the right-to-left stack pass of intopre turns it into prefix. AB-C- first
     * becomes (A-B)-C.
     */
    public void posttopre() {
        chars = edit1.getText().toString().toCharArray();
        String[] operands = new String[30];
        operands[0] = "";
        iserror = false;
        int i;
        int j = -1;
        length = chars.length;

        if (length > 30) {
            iserror = true;
            text1.setText("ERROR:expression too long(>30)");
            text1_5.setText("");
        } else if (length == 0) {
            iserror = true;
            text1.setText("ERROR:expression too short");
            text1_5.setText("");
        } else {
            for (i = 0; i < length; i++) {
                if (chars[i] == ' ')   //no space allowed
                {
                    iserror = true;
                    int z;
                    String temp1 = "", temp2 = "", temp3 = "";
                    text1.setText("ERROR:try removing spaces (near position:" + (i + 1) + ")");
                    for (z = 0; z < i; z++) {
                        temp1 = temp1 + chars[z];
                    }
                    for (z = i; z < length; z++) {
                        temp2 = temp2 + chars[z];
                    }
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    text1_5.setText(Html.fromHtml(temp1 + temp2));
                    return;
                }
                if (isOperand(i) == false && isOperator(i) == false) {
                    iserror = true;
                    int z;
                    String temp1 = "", temp2 = "", temp3 = "";
                    text1.setText("ERROR:invalid symbol (near position:" + (i + 1) + ")");
                    for (z = 0; z < i; z++) {
                        temp1 = temp1 + chars[z];
                    }
                    temp2 = temp2 + chars[i];
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    for (z = i + 1; z < length; z++) {
                        temp3 = temp3 + chars[z];
                    }
                    text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                    return;
                }
                if (isOperand(i) == true) {
                    j++;
                    operands[j] = chars[i] + "";
                } else if (isOperator(i) == true) {
                    if (j <= 0) {
                        iserror = true;
                        break;
                    }
                    // Same joining as posttoin: the top string is the right operand, the one below
                    // it the left, and a joined operand is bracketed.
                    if (operands[j - 1].length() > 1) operands[j - 1] = "(" + operands[j - 1] + ")";
                    if (operands[j].length() > 1) operands[j] = "(" + operands[j] + ")";
                    operands[j - 1] = operands[j - 1] + chars[i] + operands[j];
                    j--;
                }
            }    //ending of FOR loop
            if (j != 0) {
                iserror = true;
            }

            chars = null;
            // From here chars holds the infix string, so both the isinfix check and the isOperand
            // calls in the prefix pass below read it. Its brackets make it longer than the input,
            // but out takes only its operands and operators, and the stack one bracket and one
            // operator a level, so both still fit the 30-slot buffers.
            chars = operands[0].toCharArray();
            // A rejected intermediate string is reported as invalid postfix input, with text1_5
            // cleared.
            if (isinfix() == false || iserror == true) {
                iserror = true;
                text1.setText("ERROR:INVALID POSTFIX EXPRESSION:");
                text1_5.setText("");
            } else {
                //converting the infix form to prefix
                int ia;
                char[] out = new char[30];
                char[] stack = new char[30];
                length = chars.length;
                j = -1;  //index for char array out
                int k = -1;  //index for char array stack
                // Same right-to-left pass as intopre, indexed by ia because i served the first
                // stage.
                for (ia = length - 1; ia >= 0; ia--) {
                    if (chars[ia] == '(') {
                        while (stack[k] != ')') {
                            j++;
                            out[j] = stack[k];
                            k--;
                        }
                        k--;
                    }  //bracket exausted
                    else if (chars[ia] == ')') {
                        k++;
                        stack[k] = chars[ia];
                    }//put bracket in stack
                    else if (isOperand(ia) == true) {
                        j++;
                        out[j] = chars[ia];
                    } else if (k == -1) {
                        k++;
                        stack[k] = chars[ia];
                    } //if stack is empty
                    else if (pobj.value(chars[ia]) >= pobj.value(stack[k])) {
                        k++;
                        stack[k] = chars[ia];
                    }     //if priority of char is higher
                    else if (pobj.value(chars[ia]) < pobj.value(stack[k])) {
                        do {
                            j++;
                            out[j] = stack[k];
                            k--;
                            if (k < 0) {
                                break;
                            }
                        } while (pobj.value(chars[ia]) < pobj.value(stack[k]));
                        k++;
                        stack[k] = chars[ia];
                    }//if priority of char is lower/equal
                }   //end of FOR loop

                if (k >= 0)      //if a character is left in stack
                {
                    while (k != -1)     //stops at board
                    {
                        j++;
                        out[j] = stack[k];
                        k--;
                    }
                }
                //reversing the output expression
                for (ia = 0; ia <= j / 2; ia++)
                {
                    char temp;
                    temp = out[ia];
                    out[ia] = out[j - ia];
                    out[j - ia] = temp;
                }

                output = new String(out);
                text1.setText(out, 0, j + 1);
                text1_5.setText("");
            }
        }
    }
    /**
     * Converts prefix to infix with a string stack, scanning from the last character to the first.
     * For +A*BC, C and B are pushed, '*' joins them into B*C, A is pushed, and '+' gives A+(B*C).
     */
    public void pretoin(){
        chars = edit1.getText().toString().toCharArray();
        String[] operands = new String[30];
        operands[0] = "";
        iserror = false;
        int i,j = -1;
        length = chars.length;

        if(length > 30){
            iserror = true;
            text1.setText("ERROR:expression too long(>30)");
            text1_5.setText("");
        }
        else if(length != 0){
            for(i = length-1;i>=0;i--){
                // Because the scan runs right to left, the rightmost space or bad symbol is the
                // one reported; positions are still counted from the left.
                if(chars[i]==' ')   //no space allowed
                {
                    iserror = true;
                    int z;
                    String temp1="",temp2="",temp3="";
                    text1.setText("ERROR:try removing spaces (near position:" + (i+1) + ")");
                    for(z=0;z<i;z++){temp1=temp1+chars[z];}
                    for(z=i;z<length;z++){temp2=temp2+chars[z];}
                    temp2="<font color='#EE0000'>" + temp2 + "</font>";
                    text1_5.setText(Html.fromHtml(temp1+temp2));
                    return;
                }
                if(isOperand(i) == false && isOperator(i) == false){
                    iserror = true;
                    int z;
                    String temp1="",temp2="",temp3="";
                    text1.setText("ERROR:invalid symbol (near position:" + (i+1) + ")");
                    for(z=0;z<i;z++){temp1=temp1+chars[z];}
                    temp2=temp2+chars[i];
                    temp2="<font color='#EE0000'>" + temp2 + "</font>";
                    for(z=i+1;z<length;z++){temp3=temp3+chars[z];}
                    text1_5.setText(Html.fromHtml(temp1+temp2+temp3));
                    return;
                }
                if(isOperand(i)==true){
                    j++;
                    operands[j] = chars[i]+"";
                }
                else if(isOperator(i) == true){
                    // Fewer than two strings stacked when an operator arrives. For A+, '+' is the
                    // first character read and finds the stack empty.
                    if(j<=0){
                        iserror = true;
                        break;
                    }
                    // Scanning right to left, the top string is the left operand, so the order is
                    // the reverse of the postfix case. For +AB, B is pushed, then A, and '+'
                    // yields "A+B". A joined operand is bracketed first, so *+ABC gives "(A+B)*C".
                    if(operands[j].length() > 1) operands[j] = "(" + operands[j] + ")";
                    if(operands[j-1].length() > 1) operands[j-1] = "(" + operands[j-1] + ")";
                    operands[j-1] = operands[j]+chars[i]+operands[j-1];
                    j--;
                }
            }    //ending of FOR loop
            // Exactly one string must remain: +ABC leaves C and A+B, so j ends at 1.
            if(j != 0){iserror = true;}

            chars = operands[0].toCharArray();
            if(isinfix() == false || iserror == true){
                iserror = true;
                // The message names the prefix input even when it is the built infix string that
                // isinfix rejected.
                text1.setText("ERROR:INVALID PREFIX EXPRESSION:");
                text1_5.setText("");
            }
            else
            {
                output = ""+operands[0];
                text1.setText(operands[0]);
                text1_5.setText("");
            }
        }
        else{
            iserror = true;
            text1.setText("ERROR:expression too short");
            text1_5.setText("");
        }
    }


    /**
     * Converts prefix to postfix in two stages: the string stack of pretoin builds a bracketed
     * infix string, and the left-to-right stack pass of intopost turns it into postfix. +A*BC
     * first becomes A+(B*C).
     */
    public void pretopost(){
        chars = edit1.getText().toString().toCharArray();
        String[] operands = new String[30];
        operands[0] = "";
        iserror = false;
        int i;
        int j = -1;
        length = chars.length;

        if(length > 30){
            iserror = true;
            text1.setText("ERROR:expression too long(>30)");
            text1_5.setText("");
        }
        else if(length != 0){
            for(i = length-1;i>=0;i--){
                if(chars[i]==' ')   //no space allowed
                {
                    iserror = true;
                    int z;
                    String temp1="",temp2="",temp3="";
                    text1.setText("ERROR:try removing spaces (near position:" + (i+1) + ")");
                    for(z=0;z<i;z++){temp1=temp1+chars[z];}
                    for(z=i;z<length;z++){temp2=temp2+chars[z];}
                    temp2="<font color='#EE0000'>" + temp2 + "</font>";
                    text1_5.setText(Html.fromHtml(temp1+temp2));
                    return;
                }
                if(isOperand(i) == false && isOperator(i) == false){
                    iserror = true;
                    int z;
                    String temp1="",temp2="",temp3="";
                    text1.setText("ERROR:invalid symbol (near position:" + (i+1) + ")");
                    for(z=0;z<i;z++){temp1=temp1+chars[z];}
                    temp2=temp2+chars[i];
                    temp2="<font color='#EE0000'>" + temp2 + "</font>";
                    for(z=i+1;z<length;z++){temp3=temp3+chars[z];}
                    text1_5.setText(Html.fromHtml(temp1+temp2+temp3));
                    return;
                }
                if(isOperand(i)==true){
                    j++;
                    operands[j] = chars[i]+"";
                }
                else if(isOperator(i) == true){
                    if(j<=0){
                        iserror = true;
                        break;
                    }
                    // Same joining as pretoin: the top string is the left operand because the scan
                    // runs right to left, and a joined operand is bracketed.
                    if(operands[j].length() > 1) operands[j] = "(" + operands[j] + ")";
                    if(operands[j-1].length() > 1) operands[j-1] = "(" + operands[j-1] + ")";
                    operands[j-1] = operands[j]+chars[i]+operands[j-1];
                    j--;
                }
            }    //ending of FOR loop
            // Same single-leftover rule as pretoin.
            if(j != 0){iserror = true;}

            chars = operands[0].toCharArray();
            if(isinfix() == false || iserror == true){
                iserror = true;
                text1.setText("ERROR:INVALID PREFIX EXPRESSION:");
                text1_5.setText("");
            }
            else
            {
                //converting the infix form to postfix
                int ia;
                chars = operands[0].toCharArray();
                char[] out = new char[30];
                char[] stack = new char[30];
                length = chars.length;
                j = -1;  //index for char array out
                int k = -1;  //index for char array stack

                // Same pass as intopost over the built infix string, indexed by ia.
                for (ia = 0; ia < length; ia++) {
                    if (chars[ia] == ')') {
                        while (stack[k] != '(') {
                            j++;
                            out[j] = stack[k];
                            k--;
                        }
                        k--;
                    }  //bracket exausted
                    else if (chars[ia] == '(') {
                        k++;
                        stack[k] = chars[ia];
                    }//put bracket in stack
                    else if (isOperand(ia) == true) {
                        j++;
                        out[j] = chars[ia];
                    } else if (k == -1) {
                        k++;
                        stack[k] = chars[ia];
                    } //if stack is empty
                    else if (pobj.value(chars[ia]) > pobj.value(stack[k])) {
                        k++;
                        stack[k] = chars[ia];
                    }     //if priority of char is higher
                    else if (pobj.value(chars[ia]) <= pobj.value(stack[k])) {
                        do {
                            j++;
                            out[j] = stack[k];
                            k--;
                            if (k < 0) {
                                break;
                            }
                        } while (pobj.value(chars[ia]) <= pobj.value(stack[k]));
                        k++;
                        stack[k] = chars[ia];
                    }//if priority of char is lower/equal
                }   //end of FOR loop

                if (k >= 0)      //if a character is left in stack
                {
                    while (k != -1)     //stops at board
                    {
                        j++;
                        out[j] = stack[k];
                        k--;
                    }
                }


                output = new String(out);
                text1.setText(out, 0, j+1);
                text1_5.setText("");
            }
        }
        else{
            iserror = true;
            text1.setText("ERROR:expression too short");
            text1_5.setText("");
        }
    }


    /**
     * Quick conversion: runs the converter for the spinner mode and shows the result in place,
     * then logs the press and advances the rating counter.
     */
    public void Button1(){  //button for simple calc
        type = "SHORT";
        error = "";
        iserror = false;
        // A value outside 0 to 5 runs no converter, but the log and counter below still run.
        switch(value){
            case 0:intopost();break;
            case 1:intopre();break;
            case 2:posttoin();break;
            case 3:posttopre();break;
            case 4:pretopost();break;
            case 5:pretoin();break;
        }
        // Every press is logged, rejected input included, with iserror recorded in the upload.
        uploadlogs();

        //<------- code to display thank you/rate dialog------------->
        timesUsed = timesUsed + 1;
        // Reaching 5 resets the counter to -10 at once, so the next dialog needs 15 more presses;
        // the new value is stored only by onStop or a dialog button.
        if(timesUsed==5) {
            timesUsed =-10;
            {   //to add delay
                // The dialog opens 3000 ms later, after the result has been shown.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        opendiaglog();
                    }
                }, 3000);
            }
        }
    }
    /**
     * Checks the infix text in chars and returns true when it passes. At the first problem found
     * it sets error, renders chars in text1_5 with the offending character in red, and returns
     * false. Each operand is one letter or digit, so 12+3 fails as two adjacent operands.
     */
    public boolean isinfix() {
        //to check if expression is in infix format

        error = "";
        // Opening and closing bracket counts; bpos remembers the index of the last bracket of
        // either kind, used when the counts differ after the scan.
        int bcounto = 0;
        int bcountc = 0;
        int bpos = 0;
        // opcount counts operators since the last operand and operandRun counts operands since the
        // last operator; brackets change neither, so operands or operators separated only by
        // brackets count as adjacent. srno becomes 1 at the first operand.
        int opcount = 0;
        int srno = 0;
        int operandRun = 0, lastOperand = 0, lastOperator = 0;
        // Overwrites the shared length field with the size of chars.
        length = chars.length;
        for (int i = 0; i < length; i++) {
            // An operand directly before '(' means a missing operator, as in A(B).
            if (chars[i] == '(') {
                bcounto++;
                bpos = i;
                if (i > 0) {
                    if ((chars[i - 1] >= 'A' && chars[i - 1] <= 'Z') || (chars[i - 1] >= 'a' && chars[i - 1] <= 'z') || (chars[i - 1] >= '0' && chars[i - 1] <= '9')) {
                        error = "operator missing (near position:" + (i + 1) + ")";
                        int z;
                        String temp1 = "", temp2 = "", temp3 = "";
                        for (z = 0; z < i; z++) {
                            temp1 = temp1 + chars[z];
                        }
                        temp2 = temp2 + chars[i];
                        temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                        for (z = i + 1; z < length; z++) {
                            temp3 = temp3 + chars[z];
                        }
                        text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                        return false;
                    }

                }


                // An operator directly after '(' means a missing left operand, as in (+A).
                if (i < length - 1) {
                    if (chars[i + 1] == '+' || chars[i + 1] == '-' || chars[i + 1] == '*' || chars[i + 1] == '/' || chars[i + 1] == '^' || chars[i + 1] == '&' || chars[i + 1] == '|' || chars[i + 1] == '#' || chars[i + 1] == '$' || chars[i + 1] == '%') {
                        error = "operand missing (near position:" + (i + 1) + ")";
                        int z;
                        String temp1 = "", temp2 = "", temp3 = "";
                        for (z = 0; z < i; z++) {
                            temp1 = temp1 + chars[z];
                        }
                        temp2 = temp2 + chars[i];
                        temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                        for (z = i + 1; z < length; z++) {
                            temp3 = temp3 + chars[z];
                        }
                        text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                        return false;
                    }
                }

            }   //ending of all '(' conditions

            if (chars[i] == ')') {
                bcountc++;
                bpos = i;
                // An operator directly before ')' means a missing right operand, as in (A+).
                if (i > 0) {
                    if (chars[i - 1] == '+' || chars[i - 1] == '-' || chars[i - 1] == '*' || chars[i - 1] == '/' || chars[i - 1] == '^' || chars[i - 1] == '&' || chars[i - 1] == '|' || chars[i - 1] == '#' || chars[i - 1] == '$' || chars[i - 1] == '%') {
                        error = "operand missing (near position:" + (i + 1) + ")";
                        int z;
                        String temp1 = "", temp2 = "", temp3 = "";
                        for (z = 0; z < i; z++) {
                            temp1 = temp1 + chars[z];
                        }
                        temp2 = temp2 + chars[i];
                        temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                        for (z = i + 1; z < length; z++) {
                            temp3 = temp3 + chars[z];
                        }
                        text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                        return false;
                    }

                }


                // An operand directly after ')' means a missing operator, as in (A)B.
                if (i < length - 1) {
                    if ((chars[i + 1] >= 'A' && chars[i + 1] <= 'Z') || (chars[i + 1] >= 'a' && chars[i + 1] <= 'z') || (chars[i + 1] >= '0' && chars[i + 1] <= '9')) {
                        error = "operator missing (near position:" + (i + 1) + ")";
                        int z;
                        String temp1 = "", temp2 = "", temp3 = "";
                        for (z = 0; z < i; z++) {
                            temp1 = temp1 + chars[z];
                        }
                        temp2 = temp2 + chars[i];
                        temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                        for (z = i + 1; z < length; z++) {
                            temp3 = temp3 + chars[z];
                        }
                        text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                        return false;
                    }
                }

            }  //ending of all ')' conditions




            if (isOperand(i) == true) { //to check if there is at least one operand in expression and not more than one operand consecutively.
                // An operand ends any run of operators. Since brackets leave operandRun untouched,
                // (A)(B) reaches 2 at B and fails below.
                opcount = 0;
                operandRun++;
                if (srno == 0) srno = 1;
                lastOperand = i;
            }
            if (isOperator(i) == true) {
                operandRun = 0;
                opcount++;
                lastOperator = i;
                // No operand seen yet: a leading operator such as the minus in -A is rejected, so
                // unary operators are not accepted.
                if (srno == 0)
                {
                    error = "operator is before all the operands (near position:" + (i + 1) + ")";
                    int z;
                    String temp1 = "", temp2 = "", temp3 = "";
                    for (z = 0; z < i; z++) {
                        temp1 = temp1 + chars[z];
                    }
                    temp2 = temp2 + chars[i];
                    temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                    for (z = i + 1; z < length; z++) {
                        temp3 = temp3 + chars[z];
                    }
                    text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                    return false;
                }
            }


            if (chars[i] == ' ')   //no space allowed
            {
                // The red part runs from the space to the end of the text.
                error = "try removing spaces (near position:" + (i + 1) + ")";
                int z;
                String temp1 = "", temp2 = "", temp3 = "";
                for (z = 0; z < i; z++) {
                    temp1 = temp1 + chars[z];
                }
                for (z = i; z < length; z++) {
                    temp2 = temp2 + chars[z];
                }
                temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                text1_5.setText(Html.fromHtml(temp1 + temp2));
                return false;
            }


            // Anything outside the operators, brackets, letters and digits fails here; the operand
            // and operator tests above only update counters, so this is where a character such as
            // '.' is caught.
            if (chars[i] != '+' && chars[i] != '-' && chars[i] != '*' && chars[i] != '(' && chars[i] != ')' && chars[i] != '/' && chars[i] != '^' && chars[i] != '&' && chars[i] != '|' && chars[i] != '#' && chars[i] != '$' && chars[i] != '%' && (chars[i] < 'A' || chars[i] > 'Z') && (chars[i] < 'a' || chars[i] > 'z') && (chars[i] < '0' || chars[i] > '9')) {
                error = "invalid operator (near position:" + (i + 1) + ")";
                int z;
                String temp1 = "", temp2 = "", temp3 = "";
                for (z = 0; z < i; z++) {
                    temp1 = temp1 + chars[z];
                }
                temp2 = temp2 + chars[i];
                temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                for (z = i + 1; z < length; z++) {
                    temp3 = temp3 + chars[z];
                }
                text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                return false;
            }
            // More ')' than '(' so far fails at once. In A)+(B the ')' at position 2 is marked,
            // even though the totals would match by the end.
            if (bcounto < bcountc) {
                error = "parenthesis mismatch (near position:" + (i + 1) + ")";
                int z;
                String temp1 = "", temp2 = "", temp3 = "";
                for (z = 0; z < i; z++) {
                    temp1 = temp1 + chars[z];
                }
                temp2 = temp2 + chars[i];
                temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                for (z = i + 1; z < length; z++) {
                    temp3 = temp3 + chars[z];
                }
                text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                return false;
            } //ending of if

            // Two operands in a row, as in AB, fail at the second one, position 2.
            if (operandRun >= 2) {
                error = "operator missing between two operands (near position:" + (i + 1) + ")";
                int z;
                String temp1 = "", temp2 = "", temp3 = "";
                for (z = 0; z < i; z++) {
                    temp1 = temp1 + chars[z];
                }
                temp2 = temp2 + chars[i];
                temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                for (z = i + 1; z < length; z++) {
                    temp3 = temp3 + chars[z];
                }
                text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                return false;
            } //ending of if

            // Two operators in a row, as in A+*B, fail at the '*', position 3.
            if (opcount >= 2) {
                error = "consecutive operators (near position:" + (i + 1) + ")";
                int z;
                String temp1 = "", temp2 = "", temp3 = "";
                for (z = 0; z < i; z++) {
                    temp1 = temp1 + chars[z];
                }
                temp2 = temp2 + chars[i];
                temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
                for (z = i + 1; z < length; z++) {
                    temp3 = temp3 + chars[z];
                }
                text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
                return false;
            }
        } //ending of all for loop


        // Unclosed '(' are found only after the scan. The mark goes on the last bracket seen,
        // which need not be the unmatched one: for ((A) it marks the ')' at position 4.
        if (bcountc != bcounto) {
            error = "parenthesis mismatch (near position:" + (bpos + 1) + ")";
            int z;
            String temp1 = "", temp2 = "", temp3 = "";
            for (z = 0; z < bpos; z++) {
                temp1 = temp1 + chars[z];
            }
            temp2 = temp2 + chars[bpos];
            temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
            for (z = bpos + 1; z < length; z++) {
                temp3 = temp3 + chars[z];
            }
            text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
            return false;
        }

        // A trailing operator, as in A+, leaves the last operator after the last operand. Both
        // indexes start at 0, so text with no operator passes this test.
        if (lastOperand < lastOperator) {
            error = "operator is after all the operands (near position:" + (lastOperator + 1) + ")";
            int z;
            String temp1 = "", temp2 = "", temp3 = "";
            for (z = 0; z < lastOperator; z++) {
                temp1 = temp1 + chars[z];
            }
            temp2 = temp2 + chars[lastOperator];
            temp2 = "<font color='#EE0000'>" + temp2 + "</font>";
            for (z = lastOperator + 1; z < length; z++) {
                temp3 = temp3 + chars[z];
            }
            text1_5.setText(Html.fromHtml(temp1 + temp2 + temp3));
            return false;
        }

        // Every failure above returns directly, so an empty error here means the text passed.
        if (error.length() == 0)                             //condition of correct expression
        {
            return true;
        } else {
            return false;
        }
    }




    /**
     * Runs the converter for the spinner mode and, when it succeeds, opens the step-by-step
     * activity for that mode with the raw input and the output as extras; the log and rating
     * counter follow as in Button1.
     */
    public void Button2(){  //button for long caluclation
        type = "LONG";
        // The raw text is passed to the activity next to the converted result.
        String input = edit1.getText().toString();
        // Cleared so a rejected conversion does not leave the previous result behind.
        output = "";
        switch (value) {
            case 0:intopost();
                if(iserror == false){
                    Intent i = new Intent(context,Activity1.class);
                    i.putExtra("input",input);
                    i.putExtra("output",output);
                    startActivity(i);
                }
                break;
            case 1:intopre();
                if(iserror == false){
                    Intent i = new Intent(context,Activity2.class);
                    i.putExtra("input",input);
                    i.putExtra("output",output);
                    startActivity(i);
                }
                break;
            case 2:posttoin();
                if(iserror == false){
                    Intent i = new Intent(context,Activity3.class);
                    i.putExtra("input",input);
                    i.putExtra("output",output);
                    startActivity(i);
                }
                break;
            case 3:posttopre();
                if(iserror == false){
                    Intent i = new Intent(context,Activity4.class);
                    i.putExtra("input",input);
                    i.putExtra("output",output);
                    startActivity(i);
                }
                break;
            // Mode 4, prefix to postfix, opens Activity6, and mode 5, prefix to infix, opens
            // Activity5.
            case 4:pretopost();
                if(iserror == false){
                    Intent i = new Intent(context,Activity6.class);
                    i.putExtra("input",input);
                    i.putExtra("output",output);
                    startActivity(i);
                }
                break;
            case 5:pretoin();
                if(iserror == false){
                    Intent i = new Intent(context,Activity5.class);
                    i.putExtra("input",input);
                    i.putExtra("output",output);
                    startActivity(i);
                }
                break;
        }
        uploadlogs();

        //<------- code to display thank you/rate dialog------------->
        timesUsed = timesUsed + 1;

        // Shares the counter and the 15-press spacing with Button1.
        if(timesUsed==5) {
            timesUsed =-10;
            {   //to add delay
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        opendiaglog();
                    }
                }, 3000);
            }
        }
    }

    /**
     * Tests chars at index i against the ASCII ranges A to Z, a to z and 0 to 9; any other letter,
     * such as an accented one, is not an operand.
     */
    public boolean isOperand(int i){
        if( (chars[i] >= 'A' && chars[i] <= 'Z' ) || (chars[i] >= 'a' && chars[i] <= 'z' ) || (chars[i] >= '0' && chars[i] <= '9')){
            return true;
        }
        else{
            return false;
        }
    }
    /**
     * Tests chars at index i against the ten operator symbols; brackets count as neither operators
     * nor operands.
     */
    public boolean isOperator(int i){
        if(chars[i]=='+' || chars[i]=='-' ||chars[i]=='*' ||chars[i]=='/' ||chars[i]=='^'||chars[i]=='&'||chars[i]=='|'||chars[i]=='#'||chars[i]=='$'||chars[i]=='%'){
            return true;
        }
        else{
            return false;
        }
    }
    /**
     * Sends one usage record per button press to the stats server on a background task: time,
     * country code, device maker and model, OS release, press type, error flag and the entered
     * text.
     */
    public void uploadlogs(){

        // The pattern gives the day, a short month name and the year, then 24-hour time after an
        // underscore.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyyyy_HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());
        String localeCode = context.getResources().getConfiguration().locale.getCountry();
        String err = "";
        if(iserror==true){err = "TRUE";}
        else{err = "FALSE";}
        String question = edit1.getText().toString();
        // Empty input is logged as the word Empty.
        if(question.length()==0){question="Empty";}
        // Fields are joined by five asterisks; the last field is the fixed tag 1.9, the same value
        // update sends.
        String upload =  currentDateandTime + "*****" + localeCode + "*****"+ Build.MANUFACTURER + "@" + Build.MODEL + "*****"+ Build.VERSION.RELEASE + "*****" +type+ "*****" + err + "*****"+ question + "*****1.9";

        class MyasyncTask extends AsyncTask<String,Void,String> //AsyncTask is a helper class for ui thread and apparently for any use of httpclient in android apps.
        {
            @Override
            protected String doInBackground(String... params) {
                HttpClient client = new DefaultHttpClient();     //creating new default http client
                // The server base comes from the stats.url system property, with a built-in
                // default when it is unset.
                HttpPost post = new HttpPost(System.getProperty("stats.url", "https://stats.example") + "/android/temp2.php");     //post url defined
                List<NameValuePair> nvp = new ArrayList<NameValuePair>();   //arrays
                nvp.add(new BasicNameValuePair("mydata", params[0]));       //arrays
                try {
                    // An encoding failure is ignored and the request is still sent.
                    post.setEntity(new UrlEncodedFormEntity(nvp));
                } catch (Exception e) { }

                try {
                    // A network failure is printed and ends the task with null.
                    HttpResponse response = client.execute(post);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return "ok";
            }
        }

        // A fresh task object is created on each call, since an AsyncTask can be executed only
        // once.
        MyasyncTask obj = new MyasyncTask();
        obj.execute(upload);
    }




    /**
     * Asks the user to rate the app. Each button stores a new counter value at once and sends a
     * yes or no ping; OK also opens the store page for this package.
     */
    public void opendiaglog(){
        String yes = "OK,Cool ^-^";
        String no = "NO,I DONT CARE";
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(root.this.getActivity());
        alertDialogBuilder.setMessage( "This app is ads free and not making any profit.Please rate(5*) this app on Playstore if you find it useful.");

        alertDialogBuilder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // -100 means the dialog returns only after 105 more presses.
                timesUsed = -100;
                SharedPreferences pref =  root.this.getActivity().getApplicationContext().getSharedPreferences("timesUsed",Context.MODE_PRIVATE);   //pref defined
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("timesUsed",-100);
                editor.apply();
                yes();

                // Tries the store app's market scheme first; if no activity handles it, the catch
                // opens the same page in a browser.
                Uri uri = Uri.parse("market://details?id=" + root.this.getActivity().getPackageName()); //code to go to playstore by default in app
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens as its own task and is kept out of history, so going back does
                // not return to it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + root.this.getActivity().getPackageName())));
                }
            }
        })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // Declining keeps the same -10 the button set, so the dialog returns after
                        // 15 more presses.
                        timesUsed = -10;
                        SharedPreferences pref =  root.this.getActivity().getApplicationContext().getSharedPreferences("timesUsed",Context.MODE_PRIVATE);   //pref defined
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putInt("timesUsed",-10);
                        editor.apply();
                        no();
                        dialog.cancel();    //dialog popup is closed
                    }
                }).setTitle("Message from Developer");
        AlertDialog alertDialog = alertDialogBuilder.create();
        // A tap outside does not close the dialog. Back still cancels it, and then neither button
        // runs and the counter keeps the -10 the button set in memory.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Sends the fixed value yess as the mydata query parameter on a background task once the user
     * accepts the rating dialog.
     */
    public void yes(){

        String yes = "yess";
        class MyasyncTask extends AsyncTask<String,Void,String> //AsyncTask is a helper class for ui thread and apparently for any use of httpclient in android apps.
        {
            @Override
            protected String doInBackground(String... params) {
                HttpClient client = new DefaultHttpClient();     //creating new default http client
                HttpGet get = new HttpGet(System.getProperty("stats.url", "https://stats.example") + "/android/yes-no/yes.php?mydata="+params[0]);     //get url defined

                try {
                    HttpResponse response = client.execute(get);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return "ok";
            }
        }

        MyasyncTask obj = new MyasyncTask();
        obj.execute(yes);
    }



    /**
     * Sends the fixed value noo as the mydata query parameter on a background task once the user
     * declines the rating dialog.
     */
    public void no(){

        String no = "noo";
        class MyasyncTask extends AsyncTask<String,Void,String> //AsyncTask is a helper class for ui thread and apparently for any use of httpclient in android apps.
        {
            @Override
            protected String doInBackground(String... params) {
                HttpClient client = new DefaultHttpClient();     //creating new default http client
                HttpGet get = new HttpGet(System.getProperty("stats.url", "https://stats.example") + "/android/yes-no/no.php?mydata=" + params[0]);     //get url defined

                try {
                    HttpResponse response = client.execute(get);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return "ok";

            }
        }

        MyasyncTask obj = new MyasyncTask();
        obj.execute(no);
    }

    /**
     * Asks the server about version 1.9 on a background task. Then, on the main thread, it marks
     * button3 as Updated, turns it into a blinking link to the store page, or reports no
     * connection, according to the reply.
     */
    public void update(){
        String code = "1.9";
        class MyasyncTask extends AsyncTask<String,Void,String> //AsyncTask is a helper class for ui thread and apparently for any use of httpclient in android apps.
        {
            @Override
            protected String doInBackground(String... params) {
                HttpClient client = new DefaultHttpClient();     //creating new default http client
                // The version tag goes in the app_ver query parameter.
                HttpGet get = new HttpGet(System.getProperty("stats.url", "https://stats.example") + "/android/update/update.php?app_ver=" + params[0]);     //get url defined

                try {
                    HttpResponse response = client.execute(get);

                    if (response.getStatusLine().getStatusCode() == 200)
                    {
                    }
                    //the reply is read whatever the status code
                    InputStream is = response.getEntity().getContent();

                    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                    BufferedReader reader = new BufferedReader(isr);
                    // readLine returns null for an empty body; building the StringBuilder from
                    // null then throws, and the catch returns the string null.
                    s = reader.readLine();
                    // Closed before the line is checked, so a reply that fails below still
                    // releases the connection.
                    reader.close();
                    is.close();
                    // An empty first line makes setLength(-1) throw, which also ends in the catch.
                    StringBuilder str = new StringBuilder(s);
                    str.setLength(s.length()-1);  //drop the last character of the reply
                    // A line of n characters returns its first n-1, so the reply must carry one
                    // extra character after the word compared in onPostExecute.
                    return str.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The four-letter string null, not a Java null, so onPostExecute can compare
                    // it with equals.
                    return "null";
                }
            }



            /**
             * Runs on the main thread, where button3 may be changed. Only the replies OK, NOT_OK
             * and null change anything; any other reply leaves button3 as it is.
             */
            protected void onPostExecute(String result){
                if(result.equals("OK"))
                {
                    button3.setBackgroundColor(Color.parseColor("#4caf50"));
                    button3.setText("Updated");
                }

                if(result.equals("NOT_OK")){
                    // The animation and click listener below belong to this branch, so the button
                    // blinks and links to the store only for NOT_OK.
                    button3.setBackgroundColor(Color.parseColor("#f44336"));
                    button3.setText("Click to update");

                // Fades from opaque to transparent in 500 ms and back, repeating forever: one
                // blink per second.
                Animation anim = new AlphaAnimation(1.0f,0.0f);
                anim.setDuration( 500 );
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.REVERSE);
                button3.startAnimation(anim);

                button3.setOnClickListener(new View.OnClickListener() {  //go to playstore page
                    @Override
                    public void onClick(View v) {
                        // Stops the blink when the user follows the link.
                        v.clearAnimation();
                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName()); //code to go to playstore by default in app
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        }
                        catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                        }
                    }
                }) ;
            }
                if(result.equals("null")){
                    // The catch in doInBackground returns null for any failure, an empty reply
                    // included, so this text covers more than a missing connection.
                    button3.setText("No Internet Found!!!");
                }

        }
        }

        MyasyncTask obj = new MyasyncTask();
        obj.execute(code);
    }


    /**
     * Stores the in-memory counter each time the fragment stops, so presses and the reset to -10
     * survive a restart; apply writes in the background.
     */
    public void onStop(){
        super.onStop();
        //store the usage count
        SharedPreferences pref =  getActivity().getApplicationContext().getSharedPreferences("timesUsed",Context.MODE_PRIVATE);   //pref defined
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("timesUsed",timesUsed);
        editor.apply();
    }

}
