/*
 * A scene matches a frame when every canvas command's key is among the frame's slot keys; images
 * always pass, and a null frame fails any canvas command.
 */
@file:JvmName("HybridSceneKt")

package com.opensource.svgaplayer

internal fun HybridScene.matches(frame: HybridCanvasFrame?): Boolean {
    val keys = frame?.slots?.map { it.key }?.toSet() ?: emptySet()
    return commands.all { command ->
        when (command) {
            is HybridCommand.CanvasRun -> command.key in keys
            is HybridCommand.CanvasTile -> command.key in keys
            is HybridCommand.Image -> true
        }
    }
}
