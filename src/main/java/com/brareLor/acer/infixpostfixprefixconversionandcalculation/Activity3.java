/*
 * Walks a user through converting a postfix expression to infix step by step. onCreate reads the
 * input and the finished result from the Intent. The buttons move counter and call drawer, which
 * replays the first counter characters from scratch on a stack of strings. Steps run from 0 to n,
 * and the stack is shown as comma-separated entries with the top one in red.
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

public class Activity3 extends AppCompatActivity {
    char A[];// input
    public String s;// input
    public int counter = 0;// current step
    char output[] = new char[30];
    TextView text0, text0_5, text1, text1_4, text1_5, text2, text4;//text0-main heading, text0_5-input label, text1-input, text1_4-output label, text1_5-output, text2-stack, text4-step
    int n = 0; // length of input string
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i1= getIntent();
        s= i1.getStringExtra("input");
        output= (i1.getStringExtra("output")).toCharArray();
        A = s.toCharArray();
        n=A.length;
        text0 = (TextView) findViewById(R.id.text0);
        text0_5 = (TextView) findViewById(R.id.text0_5);
        text1 = (TextView) findViewById(R.id.text1);
        text1_4 = (TextView) findViewById(R.id.text1_4);
        text1_5 = (TextView) findViewById(R.id.text1_5);
        text2 = (TextView) findViewById(R.id.text2);
        text4 = (TextView) findViewById(R.id.text4);

        text0.setText("POSTFIX TO INFIX");
        text0_5.setText("POSTFIX:");
        text1_4.setText("INFIX");
        text1.setText(s);
        text1_5.setText(output,0,output.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean m ;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                m=true;
                break;
            default:
                m= super.onOptionsItemSelected(item);
                break;
        }
        return m;
    }
    /**
     * Shows step x. An x outside 0..n is clamped into counter with a toast, and nothing is
     * redrawn.
     */
    public void drawer(int x)
    {
        if(x >= n+1)
        {
            counter=n;
            Toast.makeText(this,"end reached",Toast.LENGTH_LONG).show();
        }
        else if(x < 0)
        {
            counter=0;
            Toast.makeText(this,"nothing to show",Toast.LENGTH_LONG).show();
        }
        else {
            // highlight the current input character
            if (x > 0 && x<=n ) {
                String temp1 = "", temp3 = "";
                for (int i=0;i<x-1;i++)
                    temp1 = temp1 + A[i];
                // Step x has just read A[x-1], so that character is red.
                String temp2 = "<font color='#EE0000'>" + A[x-1] + "</font>";
                for (int i = x;i<n;i++)
                    temp3 = temp3 + A[i];
                text1.setText(Html.fromHtml(temp1 + temp2 + temp3));
            }
            else text1.setText(s);// step 0: no character is current
            // Stack of partial infix strings, with B[0] at the bottom and B[j] at the top.
            String B[]=new String[30];// for output
            B[0]="";
            int j=-1;
            // Operands push themselves as one-character strings, and operators merge the top two
            // entries; any character that is neither, such as a space, is skipped.
            for(int i=0;i<x;i++)
            {
                if(isOperand(i))
                {
                    j++;
                    B[j]=""+A[i];
                }
                else if(isOperator(i))
                {
                    // An operator needs two entries, j >= 1. An entry that is already joined is
                    // bracketed first, so "ab+c*" gives "a+b" and then "(a+b)*c".
                    if(B[j-1].length()>1) B[j-1]="("+B[j-1]+")";
                    if(B[j].length()>1) B[j]="("+B[j]+")";
                    // The lower entry is the left operand, so "ab-" gives "a-b", not "b-a".
                    B[j-1]=B[j-1]+A[i]+B[j];
                    // Two entries became one, so the top moves down.
                    j--;
                }
            }


            // Entries are listed bottom to top, separated by " , ", with only the top one red;
            // after reading "ab" the view shows a , b with b red.
            if(j>=0) {
                String temp1="",temp2="";
                for(int z=0;z<=j;z++) {
                    if(z==j){
                        temp2="<font color='#EE0000'>" + B[z] + "</font>";
                    }
                     else temp1=temp1+B[z]+" , ";
                }
                text2.setText(Html.fromHtml(temp1+temp2));
            }
            else text2.setText("STACK::empty");
            // The total shown is n, since each of the n characters is one step.
            int length= n ;
            text4.setText(counter+"/"+length);
        }
    }
    public void Button3(View v)
    {
        // Steps back one; drawer clamps counter to 0 if it goes negative.
        counter--;
        drawer(counter);
    }
    public void Button4(View v)
    {
        // Steps forward one; drawer clamps counter to n past the end.
        counter++;
        drawer(counter);
    }
    /**
     * ASCII letters and digits count as operands, each one a single character.
     */
    public boolean isOperand(int i)
    {
        if((A[i]>='A' && A[i]<='Z') ||(A[i]>='a' && A[i]<='z')   || (A[i]>='0' && A[i]<='9'))
            return true;
        return false;
    }
    /**
     * Exactly these ten characters merge two entries in drawer; any other character that is not an
     * operand is ignored there.
     */
    public boolean isOperator(int i)
    {
        if( A[i]=='+' || A[i]=='-' || A[i]=='*' || A[i]=='/' || A[i]=='^'  || A[i]=='&' || A[i]=='|' || A[i]=='#' || A[i]=='$' || A[i]=='%')
            return true;
        else return false;
    }
}
