/*
 * Each constant pairs with one OnlySDKAgent handler, so forwarding code can ask the agent before
 * passing that callback on. onStopBeforeSuperHandle has no constant, so it can't be gated this
 * way.
 */
package onlysdk.framework.enumtype;

/**
 * Activity callbacks that an agent may handle; the agent says which through isSupportFunction.
 */
public enum AgentFuncType {
	kAgentFuncTypeOnCreateHandle,
	kAgentFuncTypeOnStartHandle,
	kAgentFuncTypeOnRestartHandle,
	kAgentFuncTypeOnResumeHandle,
	kAgentFuncTypeOnPauseHandle,
	kAgentFuncTypeOnStopHandle,
	kAgentFuncTypeOnDestroyHandle,
	kAgentFuncTypeOnActivityResultHandle,
	kAgentFuncTypeOnNewIntentHandle,
	kAgentFuncTypeOnSaveInstanceStateHandle,
	kAgentFuncTypeOnConfigurationChangedHandle,
	kAgentFuncTypeOnWindowFocusChangedHandle,
	kAgentFuncTypeonRequestPermissionsResultHandle
}
