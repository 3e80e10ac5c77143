/*
 * Builds a three-wheel dialog in code over data read synchronously from a raw resource during
 * construction. Each line is split on commas and filed under its first field, then its second, and
 * LinkedHashMaps keep file order at both levels. Changing the province wheel rebuilds the city
 * wheel, which in turn rebuilds the district wheel. This keeps the wheel positions indexing into
 * the current maps. Confirm reads the picked line, posts it to the handler when one is set, and
 * dismisses.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.wheel.adapter.ArrayWheelAdapter;
import com.milavan.daimaniu.ui.wheelwidget.OnWheelChangedListener;
import com.milavan.daimaniu.ui.wheelwidget.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a province, a city and a district from res/raw/cities.txt. Confirm sends the handler a
 * message whose obj is "province,city,district,zipcode".
 */
public class CityChooserDialog extends Dialog {

    /** province, then city, then district, each with its line of the data file. */
    private final Map<String, Map<String, List<String[]>>> mData = new LinkedHashMap<String, Map<String, List<String[]>>>();

    private final WheelView mProvinceWheel;

    private final WheelView mCityWheel;

    private final WheelView mDistrictWheel;

    /**
     * Optional: when it is null, confirm only dismisses the dialog.
     */
    private Handler mHandler;

    public CityChooserDialog(Context context, int theme) {
        super(context, theme);
        // Must run before the wheels get adapters, because the province adapter and updateCities
        // read mData at once. A read failure escapes the constructor as IllegalStateException.
        load(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(context);
        mProvinceWheel = addWheel(context, wheels);
        mCityWheel = addWheel(context, wheels);
        mDistrictWheel = addWheel(context, wheels);
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        root.addView(wheels);
        root.addView(confirm);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Province names are mData's keys in file order, so wheel position i is the i-th province
        // first seen in the file.
        mProvinceWheel.setViewAdapter(new ArrayWheelAdapter(context, mData.keySet().toArray(new String[0])));
        mProvinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities();
            }
        });
        mCityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDistricts();
            }
        });
        // Fills the city and district wheels for the starting selection, which no listener has
        // done yet.
        updateCities();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district wheel position picks a whole stored line, and the message carries
                // its first four fields. For example, the line "A,B,C,D,E" sends "A,B,C,D", and
                // fields past the fourth are dropped.
                String[] line = currentDistricts().get(mDistrictWheel.getCurrentItem());
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage();
                    message.obj = line[0] + "," + line[1] + "," + line[2] + "," + line[3];
                    mHandler.sendMessage(message);
                }
                // Dismisses whether or not a handler was set.
                dismiss();
            }
        });
    }

    private static WheelView addWheel(Context context, LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        // Zero width with weight 1 gives each of the three wheels an equal share of the row.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void load(Context context) {
        try {
            // The resource is decoded as UTF-8 and read line by line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.cities), "UTF-8"));
            try {
                String text;
                while ((text = reader.readLine()) != null) {
                    String[] line = text.split(",");
                    // Lines with fewer than four fields are skipped, so every stored line has the
                    // four fields that confirm reads.
                    if (line.length < 4) {
                        continue;
                    }
                    Map<String, List<String[]>> cities = mData.get(line[0]);
                    if (cities == null) {
                        cities = new LinkedHashMap<String, List<String[]>>();
                        mData.put(line[0], cities);
                    }
                    List<String[]> districts = cities.get(line[1]);
                    if (districts == null) {
                        districts = new ArrayList<String[]>();
                        cities.put(line[1], districts);
                    }
                    // The whole split line is kept, not just the name. A repeated district line is
                    // stored, and listed on the wheel, once per occurrence.
                    districts.add(line);
                }
            } finally {
                // Closed in finally so the resource stream is released even when parsing throws.
                reader.close();
            }
        } catch (IOException e) {
            // Wrapped as unchecked because the constructor declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    private Map<String, List<String[]>> currentCities() {
        // Copies the province values into a list to index them by wheel position. This lines up
        // with the province wheel because both follow the same LinkedHashMap order.
        return new ArrayList<Map<String, List<String[]>>>(mData.values()).get(mProvinceWheel.getCurrentItem());
    }

    private List<String[]> currentDistricts() {
        // Same positional lookup one level down: the city wheel position indexes the current
        // province's cities in file order.
        return new ArrayList<List<String[]>>(currentCities().values()).get(mCityWheel.getCurrentItem());
    }

    private void updateCities() {
        mCityWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), currentCities().keySet().toArray(new String[0])));
        // Districts are always rebuilt after cities, so the district wheel never shows names from
        // a previous city list.
        updateDistricts();
    }

    private void updateDistricts() {
        List<String[]> districts = currentDistricts();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            // Field 2 of each stored line is the name shown on the district wheel.
            names[i] = districts.get(i)[2];
        }
        mDistrictWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), names));
    }

    /**
     * Sets the handler that confirm posts to; null turns posting off.
     */
    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    public void showChooser() {
        show();
    }
}
