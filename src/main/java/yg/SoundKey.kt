package yg

/** The sound whose info the sound screen loads (its id and type): the use case's parameter. */
typealias SoundKey = app.chat.SoundParam
