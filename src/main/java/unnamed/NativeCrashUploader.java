/*
 * Crash collector for the native crash type. It registers with CrashType.NATIVE, takes its id from
 * NativeCrashCollector, runs synchronously without retry and does nothing in onPrepare. After the
 * base class handles an event, it adds Header work to the returned crash data.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.entity.Header;
import com.apm.insight.nativecrash.NativeCrashCollector;

class NativeCrashUploader extends CrashCollector {
    NativeCrashUploader(Context context, CrashConfig config, CrashCallback callback) {
        super(CrashType.NATIVE, context, config, callback);
    }

    @Override
    public int getCollectorId() {
        return NativeCrashCollector.a();
    }

    @Override
    protected boolean supportsRetry() {
        return false;
    }

    @Override
    protected boolean isAsync() {
        return false;
    }

    @Override
    protected void onPrepare(com.apm.insight.entity.a crashData) {

    }

    @Override
    public com.apm.insight.entity.a handleEvent(int event, com.apm.insight.entity.a crashData) {
        com.apm.insight.entity.a result = super.handleEvent(event, crashData);
        // Events 0, 1 and 2 each act on a Header after super.handleEvent has run; any other event
        // value returns the base result as it came back.
        switch (event) {
            case 0:
                Header header = Header.a(context);
                header.l();
                result.c(header);
                CrashHeaderUtils.fillHeader(result, header, logTag);
                break;
            case 1:
                Header headerActivity = result.H();
                headerActivity.m();
                headerActivity.n();
                break;
            case 2:
                Header.c(result.H());
        }
        return result;
    }
}
