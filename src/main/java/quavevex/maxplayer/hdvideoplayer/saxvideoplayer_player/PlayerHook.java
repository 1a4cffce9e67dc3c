/*
 * Declares no members, so any class can implement it without code.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_player;

 interface PlayerHook {
}
