package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyvarix.taoliapp.course.thailandspecial.util.Player2;
import app.refresh.api.RefreshEvent;

/**
 * 创建Footer
 */
public interface RefreshFooterFactory {
    /**
     * Must not return null; both arguments are annotated non-null.
     */
    @NonNull
    Player2 createRefreshFooter(@NonNull Context context, @NonNull RefreshEvent layout);
}
