/*
 * Loads province data in the background and then shows an address picker on the UI thread.
 * doInBackground records up to three preselected names from the execute arguments, parses
 * city.json from assets with Gson, and returns null on any exception. onPostExecute then either
 * reports the failure through the callback or builds the picker with those selections and the
 * hideCounty setting. The same callback receives the picked address, so setCallback and
 * setHideCounty belong before execute.
 */
package sakura.com.lanhotelapp.Utils;

import android.app.Activity;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 读取 assets/city.json 的省市数据，显示地址选择器；execute 的参数是默认选中的省、市、区
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private Callback callback;
    private boolean hideCounty;
    /**
     * These empty strings remain the selection when execute gets fewer than three arguments.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Arguments are positional: province, then city, then county, and any further ones are
        // ignored.
        if (params.length > 0) {
            selectedProvince = params[0];
        }
        if (params.length > 1) {
            selectedCity = params[1];
        }
        if (params.length > 2) {
            selectedCounty = params[2];
        }
        // try-with-resources closes the reader even when parsing fails. Any exception, including a
        // missing asset, becomes a null result.
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty array in the file is handled like a read failure.
        if (result == null || result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        // Callback extends OnAddressPickListener, so one object gets both the pick and the failure
        // signal.
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
