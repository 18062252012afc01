package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

/**
 * Gives operator binding strength for the stack conversion; a higher value binds tighter.
 */
public class priority {
    public int value(char P){ //used for other the functions to differentiate the priorities of the operators

        int x = 0;

        if(P == '^')
            x = 3;

        if(P == '*' || P == '/' || P=='%')
            x = 2;

        if(P == '+' || P == '-')
            x = 1;

        if(P == '&')//bitx and
            x = 0;

        if(P == '|')//bitx or
            x = -1;

        if(P == '#')//bitx xor
            x = -2;

        if(P == '$')//bitx negation
            x = -3;

        // Parentheses rank below every operator, so any operator can be pushed on top of '('. Any
        // other character gives 0, the same as '&'.
        if(P == '(' || P == ')')
            x = -4;

        return x;
    }

}
