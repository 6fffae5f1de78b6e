/*
 * Contract for handing a class name and a Bundle to an implementation along with a Context.
 */
package app.holder;

import android.content.Context;
import android.os.Bundle;

public interface Dispatcher {

	void dispatch(Context activity, String className, Bundle bundle);
}
