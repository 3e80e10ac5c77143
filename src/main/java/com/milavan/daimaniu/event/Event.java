/*
 * A base event that carries a Constants.Result, which senders set and receivers read. The result
 * stays null until setEventResult is called.
 */
package com.milavan.daimaniu.event;

import com.milavan.daimaniu.model.constant.Constants;

public class Event {
    protected Constants.Result mEventResult;

    public void setEventResult(Constants.Result result) {
        mEventResult = result;
    }

    public Constants.Result getEventResult() {
        return mEventResult;
    }
}
