package com.google.vr.libraries.video;

/**
 * Stand-in for the VR video library's camera motion metadata renderer (the renderer is not
 * rebuilt); the player's motion transform poller holds one.
 */
public class CameraMotionMetadataRendererV2 {}
