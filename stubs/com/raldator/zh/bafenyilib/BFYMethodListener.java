// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib): its callback interfaces.
package com.raldator.zh.bafenyilib;

public interface BFYMethodListener {

    interface ITenseCityCallback {
        void onShowResult(boolean isTenseCity, boolean isSuccess, String city, String message);
    }

    interface IParamsCallback {
        void onResult(boolean isSuccess);
    }
}
