package app.ui.wall

import androidx.appcompat.app.AppCompatActivity

/**
 * An AppCompatActivity subclass with no body, so defaults throughout.
 */
class SettingWallActivity : AppCompatActivity()
