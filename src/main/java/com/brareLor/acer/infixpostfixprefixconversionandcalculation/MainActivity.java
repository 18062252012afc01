package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

/**
 * Launcher screen: the root fragment for the conversions, and below it the list of topics drawn by
 * MyAdapter.
 */
public class MainActivity extends AppCompatActivity {
    ListView list1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        list1 = (ListView) findViewById(R.id.list1);
        list1.setAdapter(new MyAdapter(this, R.layout.row, getResources().getStringArray(R.array.topics)));
    }
}
