/*
 * Declares an empty abstract base type with no members or behavior.
 */
package chat.bithouse.kachi.manager

abstract class DebugPanelRuntimeState
