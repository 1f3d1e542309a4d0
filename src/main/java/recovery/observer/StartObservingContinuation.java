/*
 * Coroutine body that starts the application's shared RecursiveFileObserver, if one has been set,
 * and then completes with Unit. create builds a new instance for each launch, and invoke runs it
 * at once.
 */
package recovery.observer;

import kotlin.Unit;

import com.dalderex.gurru.recoverydata.MyApplication;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.dalderex.gurru.recoverydata.service.MediaObserverService$startObserving$2",
   f = "MediaObserverService.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StartObservingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public StartObservingContinuation(Continuation<? super StartObservingContinuation> $completion) {
      super(2, (Continuation) $completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows any failure handed in from the previous resumption before doing any work.
      ResultKt.throwOnFailure(result);
      // Read from a static field on the application class; when it is null nothing is watched and
      // the coroutine still completes normally.
      RecursiveFileObserver mediaObserver = MyApplication.mediaObserver;
      if (mediaObserver != null) {
         mediaObserver.startWatching();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation<Unit>) (Continuation) new StartObservingContinuation((Continuation) $completion);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // The scope argument is not kept; the new instance runs straight away with Unit as its
      // input.
      return ((StartObservingContinuation) (Continuation) this.create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
