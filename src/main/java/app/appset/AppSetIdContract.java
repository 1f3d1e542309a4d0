package app.appset;

/**
 * The IAppSetIdCallback contract: a binder that the AppSet service answers on. AppSetIdCallbackStub
 * dispatches its transactions to the concrete callback.
 */
public abstract class AppSetIdContract extends AppSetIdCallbackStub {
}
