package app.ui.wall

import androidx.appcompat.app.AppCompatActivity

/**
 * An AppCompatActivity subclass that adds no behaviour of its own.
 */
class FavWallActivity : AppCompatActivity()
