package com.fenriro.sdk.effects.ve;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int time_effect_color_rapid = 0x7f060369;
        public static final int time_effect_color_slow_motion = 0x7f06036a;

        public static final int visual_effect_color_acid_whip = 0x7f060378;
        public static final int visual_effect_color_cathode = 0x7f060379;
        public static final int visual_effect_color_flash = 0x7f06037a;
        public static final int visual_effect_color_glitch = 0x7f06037b;
        public static final int visual_effect_color_polaroid = 0x7f06037c;
        public static final int visual_effect_color_rave = 0x7f06037d;
        public static final int visual_effect_color_soul = 0x7f06037e;
        public static final int visual_effect_color_tv_foam = 0x7f06037f;
        public static final int visual_effect_color_vhs = 0x7f060380;
        public static final int visual_effect_color_zoom = 0x7f060381;

        public static final int effect_default_color;

        static {
            effect_default_color = 0x7f0600bd;
        }
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_equalizer_effect_baritone = 0x7f0801cc;
        public static final int ic_equalizer_effect_echo = 0x7f0801cd;
        public static final int ic_equalizer_effect_elf = 0x7f0801ce;
        public static final int ic_equalizer_effect_giant = 0x7f0801cf;
        public static final int ic_equalizer_effect_robot = 0x7f0801d0;
        public static final int ic_equalizer_effect_squirrel = 0x7f0801d1;
        public static final int ic_equalizer_effect_vibrato = 0x7f0801d2;

        public static final int ic_effect;

        public static final int ic_time_effect_rapid = 0x7f08027a;
        public static final int ic_time_effect_slow_motion = 0x7f08027b;

        public static final int ic_transition_empty = 0x7f080282;
        public static final int ic_transition_empty_active = 0x7f080283;
        public static final int ic_transition_empty_inactive = 0x7f080284;
        public static final int ic_transition_fade = 0x7f080285;
        public static final int ic_transition_scroll_down = 0x7f080286;
        public static final int ic_transition_scroll_left = 0x7f080287;
        public static final int ic_transition_scroll_right = 0x7f080288;
        public static final int ic_transition_scroll_up = 0x7f080289;
        public static final int ic_transition_spin = 0x7f08028a;
        public static final int ic_transition_thumb_empty = 0x7f08028b;
        public static final int ic_transition_thumb_fade = 0x7f08028c;
        public static final int ic_transition_thumb_fade_active = 0x7f08028d;
        public static final int ic_transition_thumb_fade_inactive = 0x7f08028e;
        public static final int ic_transition_thumb_scroll_down = 0x7f08028f;
        public static final int ic_transition_thumb_scroll_down_active = 0x7f080290;
        public static final int ic_transition_thumb_scroll_down_inactive = 0x7f080291;
        public static final int ic_transition_thumb_scroll_left = 0x7f080292;
        public static final int ic_transition_thumb_scroll_left_active = 0x7f080293;
        public static final int ic_transition_thumb_scroll_left_inactive = 0x7f080294;
        public static final int ic_transition_thumb_scroll_right = 0x7f080295;
        public static final int ic_transition_thumb_scroll_right_active = 0x7f080296;
        public static final int ic_transition_thumb_scroll_right_inactive = 0x7f080297;
        public static final int ic_transition_thumb_scroll_up = 0x7f080298;
        public static final int ic_transition_thumb_scroll_up_active = 0x7f080299;
        public static final int ic_transition_thumb_scroll_up_inactive = 0x7f08029a;
        public static final int ic_transition_thumb_spin = 0x7f08029b;
        public static final int ic_transition_thumb_spin_active = 0x7f08029c;
        public static final int ic_transition_thumb_spin_inactive = 0x7f08029d;
        public static final int ic_transition_thumb_whip_down = 0x7f08029e;
        public static final int ic_transition_thumb_whip_down_active = 0x7f08029f;
        public static final int ic_transition_thumb_whip_down_inactive = 0x7f0802a0;
        public static final int ic_transition_thumb_whip_left = 0x7f0802a1;
        public static final int ic_transition_thumb_whip_left_active = 0x7f0802a2;
        public static final int ic_transition_thumb_whip_left_inactive = 0x7f0802a3;
        public static final int ic_transition_thumb_whip_right = 0x7f0802a4;
        public static final int ic_transition_thumb_whip_right_active = 0x7f0802a5;
        public static final int ic_transition_thumb_whip_right_inactive = 0x7f0802a6;
        public static final int ic_transition_thumb_whip_up = 0x7f0802a7;
        public static final int ic_transition_thumb_whip_up_active = 0x7f0802a8;
        public static final int ic_transition_thumb_whip_up_inactive = 0x7f0802a9;
        public static final int ic_transition_timeline_active = 0x7f0802aa;
        public static final int ic_transition_timeline_inactive = 0x7f0802ab;
        public static final int ic_transition_whip_down = 0x7f0802ac;
        public static final int ic_transition_whip_left = 0x7f0802ad;
        public static final int ic_transition_whip_right = 0x7f0802ae;
        public static final int ic_transition_whip_up = 0x7f0802af;

        public static final int ic_visual_effect_acid_whip = 0x7f0802bd;
        public static final int ic_visual_effect_cathode = 0x7f0802be;
        public static final int ic_visual_effect_dslr_kaleidoscope = 0x7f0802bf;
        public static final int ic_visual_effect_dv_cam = 0x7f0802c0;
        public static final int ic_visual_effect_flash = 0x7f0802c1;
        public static final int ic_visual_effect_glitch = 0x7f0802c2;
        public static final int ic_visual_effect_glitch2 = 0x7f0802c3;
        public static final int ic_visual_effect_glitch3 = 0x7f0802c4;
        public static final int ic_visual_effect_heat_map = 0x7f0802c5;
        public static final int ic_visual_effect_kaleidoscope = 0x7f0802c6;
        public static final int ic_visual_effect_lumiere = 0x7f0802c7;
        public static final int ic_visual_effect_pixel_dynamic = 0x7f0802c8;
        public static final int ic_visual_effect_pixel_static = 0x7f0802c9;
        public static final int ic_visual_effect_polaroid = 0x7f0802ca;
        public static final int ic_visual_effect_rave = 0x7f0802cb;
        public static final int ic_visual_effect_soul = 0x7f0802cc;
        public static final int ic_visual_effect_stars = 0x7f0802cd;
        public static final int ic_visual_effect_transition1 = 0x7f0802ce;
        public static final int ic_visual_effect_transition2 = 0x7f0802cf;
        public static final int ic_visual_effect_transition3 = 0x7f0802d0;
        public static final int ic_visual_effect_transition4 = 0x7f0802d1;
        public static final int ic_visual_effect_transition_defocus = 0x7f0802d2;
        public static final int ic_visual_effect_transition_diagonal = 0x7f0802d3;
        public static final int ic_visual_effect_transition_tunnel_mirrored = 0x7f0802d4;
        public static final int ic_visual_effect_transition_tunnel_vision = 0x7f0802d5;
        public static final int ic_visual_effect_tv_foam = 0x7f0802d6;
        public static final int ic_visual_effect_twitch = 0x7f0802d7;
        public static final int ic_visual_effect_vhs = 0x7f0802d8;
        public static final int ic_visual_effect_vhs2 = 0x7f0802d9;
        public static final int ic_visual_effect_zoom = 0x7f0802da;
        public static final int ic_visual_effect_zoom2 = 0x7f0802db;

        static {
            ic_effect = 0x7f0801cb;
        }
    }

    public static final class string {
        private string() {}

        public static final int editor_effect_empty_name;
        public static final int equalizer_effect_baritone = 0x7f13011e;
        public static final int equalizer_effect_echo = 0x7f13011f;
        public static final int equalizer_effect_elf = 0x7f130120;
        public static final int equalizer_effect_giant = 0x7f130121;
        public static final int equalizer_effect_robot = 0x7f130122;
        public static final int equalizer_effect_squirrel = 0x7f130123;
        public static final int equalizer_effect_vibrato = 0x7f130124;

        public static final int time_effect_rapid = 0x7f130444;
        public static final int time_effect_slow_motion = 0x7f130445;

        public static final int transition_effect_empty = 0x7f13045e;
        public static final int transition_effect_fade = 0x7f13045f;
        public static final int transition_effect_scroll_down = 0x7f130460;
        public static final int transition_effect_scroll_left = 0x7f130461;
        public static final int transition_effect_scroll_right = 0x7f130462;
        public static final int transition_effect_scroll_up = 0x7f130463;
        public static final int transition_effect_spin = 0x7f130464;
        public static final int transition_effect_whip_down = 0x7f130465;
        public static final int transition_effect_whip_left = 0x7f130466;
        public static final int transition_effect_whip_right = 0x7f130467;
        public static final int transition_effect_whip_up = 0x7f130468;

        public static final int visual_effect_acid_whip = 0x7f13048a;
        public static final int visual_effect_cathode = 0x7f13048b;
        public static final int visual_effect_dslr_kaleidoscope = 0x7f13048c;
        public static final int visual_effect_dv_cam = 0x7f13048d;
        public static final int visual_effect_flash = 0x7f13048e;
        public static final int visual_effect_glitch = 0x7f13048f;
        public static final int visual_effect_glitch2 = 0x7f130490;
        public static final int visual_effect_glitch3 = 0x7f130491;
        public static final int visual_effect_heat_map = 0x7f130492;
        public static final int visual_effect_kaleidoscope = 0x7f130493;
        public static final int visual_effect_lumiere = 0x7f130494;
        public static final int visual_effect_pixel_dynamic = 0x7f130495;
        public static final int visual_effect_pixel_static = 0x7f130496;
        public static final int visual_effect_polaroid = 0x7f130497;
        public static final int visual_effect_rave = 0x7f130498;
        public static final int visual_effect_soul = 0x7f130499;
        public static final int visual_effect_stars = 0x7f13049a;
        public static final int visual_effect_transition1 = 0x7f13049b;
        public static final int visual_effect_transition2 = 0x7f13049c;
        public static final int visual_effect_transition3 = 0x7f13049d;
        public static final int visual_effect_transition4 = 0x7f13049e;
        public static final int visual_effect_transition_defocus = 0x7f13049f;
        public static final int visual_effect_transition_diagonal = 0x7f1304a0;
        public static final int visual_effect_transition_tunnel_mirrored = 0x7f1304a1;
        public static final int visual_effect_transition_tunnel_vision = 0x7f1304a2;
        public static final int visual_effect_tv_foam = 0x7f1304a3;
        public static final int visual_effect_twitch = 0x7f1304a4;
        public static final int visual_effect_vhs = 0x7f1304a5;
        public static final int visual_effect_vhs2 = 0x7f1304a6;
        public static final int visual_effect_zoom = 0x7f1304a7;
        public static final int visual_effect_zoom2 = 0x7f1304a8;

        static {
            editor_effect_empty_name = 0x7f130118;
        }
    }
}
