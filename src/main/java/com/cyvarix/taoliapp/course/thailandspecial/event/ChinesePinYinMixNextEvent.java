/*
 * Carries an index and a finished flag between senders and receivers of the pinyin mix step. A new
 * event starts at index 0 with isFinish false until the setters change them.
 */
package com.cyvarix.taoliapp.course.thailandspecial.event;

import com.cyvarix.taoliapp.fx.common.IProguard;

final public class ChinesePinYinMixNextEvent implements IProguard {

    private int index;
    private boolean isFinish;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean isFinish() {
        return this.isFinish;
    }

    public final void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }


}
