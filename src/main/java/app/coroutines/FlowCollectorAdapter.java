package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import fk.z_2;
import gk.f_2;

public final class FlowCollectorAdapter implements f_2 {
    private final z_2 flow;

    public FlowCollectorAdapter(z_2 sendChannel) {
        this.flow = sendChannel;
    }

    @Override
    public Object a(Object obj, Continuation continuation) {
        // The suspension marker is returned unchanged so the caller suspends too; any other result
        // is reported as Unit.
        Object send = this.flow.w(obj, continuation);
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
