/*
 * Holds 355 int constants, each binding one name to a distinct packed resource identifier, and a
 * private constructor so the class serves only as a namespace for them. No method here reads or
 * writes the constants; other code refers to them by name. Each is a static final int set from a
 * literal, so javac copies the value into every class that uses it instead of reading this class
 * at run time. All values share the top bytes 0x7f12, and their low 16 bits run from 0x005d to
 * 0x01bf with no gaps or repeats, rising by one as the names go in alphabetical order.
 */
package com.jallenia.junk;

/**
 * The dollar sign is an ordinary identifier character, so this is a top-level public class named
 * R$string, not a class nested inside some R. Being final with only a private constructor, it can
 * be neither subclassed nor instantiated, and its fields are reached as R$string.name.
 */
public final class R$string {
  /**
   * Lowest value in the table. Each later field is exactly one greater, so a field's value is
   * 0x7f12005d plus its zero-based position. For example, the third field, cssq_ahsttrf147, is
   * 0x7f12005d + 2 = 0x7f12005f.
   */
  public static final int cssq_agfuudj237 = 0x7f12005d;

  /**
   * Position in alphabetical order fixes each value, not the trailing number. All names share the
   * cssq_ prefix, and this one follows cssq_agfuudj237 because 'h' sorts after 'g' in the next
   * letter. It therefore takes 0x7f12005e even though it ends in 179.
   */
  public static final int cssq_ahjpwxg179 = 0x7f12005e;

  /**
   * Every value lies below Integer.MAX_VALUE, 0x7fffffff, because the top byte 0x7f leaves the
   * sign bit clear. The constants therefore stay positive when compared, sorted or printed as
   * signed ints. The largest, 0x7f1201bf, is still well short of that limit.
   */
  public static final int cssq_ahsttrf147 = 0x7f12005f;

  public static final int cssq_ahvegel290 = 0x7f120060;

  public static final int cssq_ajizotl305 = 0x7f120061;

  public static final int cssq_ajzthjh191 = 0x7f120062;

  public static final int cssq_akpunqg172 = 0x7f120063;

  public static final int cssq_aogbudg159 = 0x7f120064;

  public static final int cssq_aouvwnb39 = 0x7f120065;

  public static final int cssq_aqcbpzj259 = 0x7f120066;

  public static final int cssq_atkdxvb47 = 0x7f120067;

  public static final int cssq_auknuch184 = 0x7f120068;

  public static final int cssq_aumeaql302 = 0x7f120069;

  public static final int cssq_avvrqgm318 = 0x7f12006a;

  public static final int cssq_azwmpxi231 = 0x7f12006b;

  public static final int cssq_bamxhri225 = 0x7f12006c;

  public static final int cssq_bdhviyl310 = 0x7f12006d;

  public static final int cssq_bdkstmc64 = 0x7f12006e;

  public static final int cssq_bfwirkm322 = 0x7f12006f;

  public static final int cssq_bimzome116 = 0x7f120070;

  public static final int cssq_bjlccvg177 = 0x7f120071;

  public static final int cssq_bnllyhm319 = 0x7f120072;

  public static final int cssq_boipvam312 = 0x7f120073;

  public static final int cssq_boupnpm327 = 0x7f120074;

  public static final int cssq_bppbsve125 = 0x7f120075;

  public static final int cssq_bsqwufd83 = 0x7f120076;

  public static final int cssq_btzjsw22 = 0x7f120077;

  public static final int cssq_buoubji217 = 0x7f120078;

  public static final int cssq_bxorxdd81 = 0x7f120079;

  public static final int cssq_bxthuuf150 = 0x7f12007a;

  public static final int cssq_cbeiyzm337 = 0x7f12007b;

  public static final int cssq_ccwzjsf148 = 0x7f12007c;

  public static final int cssq_cjecpgh188 = 0x7f12007d;

  public static final int cssq_cjoeqjb35 = 0x7f12007e;

  public static final int cssq_ckanhpf145 = 0x7f12007f;

  public static final int cssq_cppompl301 = 0x7f120080;

  public static final int cssq_cvgtmin346 = 0x7f120081;

  public static final int cssq_cvqokcl288 = 0x7f120082;

  public static final int cssq_cvzaxbi209 = 0x7f120083;

  public static final int cssq_cxoryoj248 = 0x7f120084;

  public static final int cssq_dcbcjui228 = 0x7f120085;

  public static final int cssq_djglhug176 = 0x7f120086;

  public static final int cssq_dkhaqgk266 = 0x7f120087;

  public static final int cssq_dqhgil11 = 0x7f120088;

  public static final int cssq_dqnyxog170 = 0x7f120089;

  public static final int cssq_dtrhrnc65 = 0x7f12008a;

  public static final int cssq_dubrepk275 = 0x7f12008b;

  public static final int cssq_dulfvmn350 = 0x7f12008c;

  public static final int cssq_dwnprig164 = 0x7f12008d;

  public static final int cssq_dyufuxb49 = 0x7f12008e;

  public static final int cssq_ealzrtd97 = 0x7f12008f;

  public static final int cssq_eapkgje113 = 0x7f120090;

  public static final int cssq_ebkujnn351 = 0x7f120091;

  public static final int cssq_ecivdle115 = 0x7f120092;

  public static final int cssq_edkbrmj246 = 0x7f120093;

  public static final int cssq_ehyxpu20 = 0x7f120094;

  public static final int cssq_eizfuld89 = 0x7f120095;

  public static final int cssq_emzydzc77 = 0x7f120096;

  public static final int cssq_enfxwyi232 = 0x7f120097;

  public static final int cssq_enrgazi233 = 0x7f120098;

  public static final int cssq_ensckym336 = 0x7f120099;

  public static final int cssq_eojtdcf132 = 0x7f12009a;

  public static final int cssq_eosltqi224 = 0x7f12009b;

  public static final int cssq_epofygb32 = 0x7f12009c;

  public static final int cssq_eqrwcj9 = 0x7f12009d;

  public static final int cssq_erybqlk271 = 0x7f12009e;

  public static final int cssq_esfyope119 = 0x7f12009f;

  public static final int cssq_euylyjd87 = 0x7f1200a0;

  public static final int cssq_ewujgkb36 = 0x7f1200a1;

  public static final int cssq_fansdrh199 = 0x7f1200a2;

  public static final int cssq_fdhgvwi230 = 0x7f1200a3;

  public static final int cssq_fdtsthj241 = 0x7f1200a4;

  public static final int cssq_fdyqtih190 = 0x7f1200a5;

  public static final int cssq_feqmkhe111 = 0x7f1200a6;

  public static final int cssq_fhhufyd102 = 0x7f1200a7;

  public static final int cssq_fhlqvoh196 = 0x7f1200a8;

  public static final int cssq_fjmvijk269 = 0x7f1200a9;

  public static final int cssq_fkihjqd94 = 0x7f1200aa;

  public static final int cssq_fpxpxwm334 = 0x7f1200ab;

  public static final int cssq_fqhuowh204 = 0x7f1200ac;

  public static final int cssq_fqsnuxj257 = 0x7f1200ad;

  public static final int cssq_ftgzkpb41 = 0x7f1200ae;

  public static final int cssq_ftwitli219 = 0x7f1200af;

  public static final int cssq_fudhtbm313 = 0x7f1200b0;

  public static final int cssq_fvslpcn340 = 0x7f1200b1;

  public static final int cssq_fwpmvsk278 = 0x7f1200b2;

  public static final int cssq_gblnmlj245 = 0x7f1200b3;

  public static final int cssq_gfhkuhl293 = 0x7f1200b4;

  /**
   * No two fields share a value, so any subset of these constants can serve as case labels in one
   * switch. Each is a constant expression, which case labels require. Two equal labels would stop
   * the switch from compiling.
   */
  public static final int cssq_ggyqxi8 = 0x7f1200b5;

  public static final int cssq_gigdwni221 = 0x7f1200b6;

  public static final int cssq_gjuzpqc68 = 0x7f1200b7;

  public static final int cssq_gmpvepd93 = 0x7f1200b8;

  public static final int cssq_gpvpgbb27 = 0x7f1200b9;

  public static final int cssq_grnzwvi229 = 0x7f1200ba;

  public static final int cssq_gsdcpnh195 = 0x7f1200bb;

  public static final int cssq_gtarhfj239 = 0x7f1200bc;

  public static final int cssq_gtxfwcg158 = 0x7f1200bd;

  public static final int cssq_gvkuwp15 = 0x7f1200be;

  public static final int cssq_gxlchom326 = 0x7f1200bf;

  public static final int cssq_gzdjnln349 = 0x7f1200c0;

  public static final int cssq_gzihlwc74 = 0x7f1200c1;

  public static final int cssq_haqkmrd95 = 0x7f1200c2;

  public static final int cssq_hcxfzal286 = 0x7f1200c3;

  public static final int cssq_hdnwfzk285 = 0x7f1200c4;

  public static final int cssq_hidxmwg178 = 0x7f1200c5;

  public static final int cssq_hiicnti227 = 0x7f1200c6;

  public static final int cssq_hosmvuj254 = 0x7f1200c7;

  public static final int cssq_hplzlk10 = 0x7f1200c8;

  public static final int cssq_hsfasof144 = 0x7f1200c9;

  public static final int cssq_huewzud98 = 0x7f1200ca;

  public static final int cssq_hxqfjid86 = 0x7f1200cb;

  /**
   * The highest trailing number, 354, sits at position 111, since 0xcc - 0x5d = 204 - 93 = 111.
   * The suffixes thus have no link to the order of the values.
   */
  public static final int cssq_hymdkqn354 = 0x7f1200cc;

  public static final int cssq_hzoqarc69 = 0x7f1200cd;

  public static final int cssq_ibwtxcc54 = 0x7f1200ce;

  public static final int cssq_iedpqyc76 = 0x7f1200cf;

  public static final int cssq_ifvaftf149 = 0x7f1200d0;

  public static final int cssq_ihcylnd91 = 0x7f1200d1;

  public static final int cssq_iizqzfi213 = 0x7f1200d2;

  public static final int cssq_imbmrpj249 = 0x7f1200d3;

  public static final int cssq_imwlgqj250 = 0x7f1200d4;

  public static final int cssq_ipsgbjg165 = 0x7f1200d5;

  public static final int cssq_irdcbv21 = 0x7f1200d6;

  public static final int cssq_isijaml298 = 0x7f1200d7;

  public static final int cssq_isstmim320 = 0x7f1200d8;

  public static final int cssq_itipjsb44 = 0x7f1200d9;

  public static final int cssq_iuhsilh193 = 0x7f1200da;

  public static final int cssq_iygbxaj234 = 0x7f1200db;

  public static final int cssq_iyhbyok274 = 0x7f1200dc;

  public static final int cssq_izknqjf139 = 0x7f1200dd;

  public static final int cssq_jckjjgg162 = 0x7f1200de;

  public static final int cssq_jjcqudf133 = 0x7f1200df;

  public static final int cssq_jnackfc57 = 0x7f1200e0;

  public static final int cssq_jpmiolf141 = 0x7f1200e1;

  public static final int cssq_jpzhbkc62 = 0x7f1200e2;

  public static final int cssq_jqtnici210 = 0x7f1200e3;

  public static final int cssq_jqydxyj258 = 0x7f1200e4;

  public static final int cssq_jvkttlc63 = 0x7f1200e5;

  public static final int cssq_jwdrkse122 = 0x7f1200e6;

  public static final int cssq_jxgojif138 = 0x7f1200e7;

  public static final int cssq_jxxtcqk276 = 0x7f1200e8;

  public static final int cssq_jxzbubh183 = 0x7f1200e9;

  public static final int cssq_kfcwlzb51 = 0x7f1200ea;

  public static final int cssq_kfhzkuc72 = 0x7f1200eb;

  public static final int cssq_khrrdec56 = 0x7f1200ec;

  public static final int cssq_kiiocsg174 = 0x7f1200ed;

  public static final int cssq_kjvdyij242 = 0x7f1200ee;

  public static final int cssq_kmamqth201 = 0x7f1200ef;

  public static final int cssq_knlqjyb50 = 0x7f1200f0;

  public static final int cssq_kopwokj244 = 0x7f1200f1;

  public static final int cssq_kpmqvyk284 = 0x7f1200f2;

  public static final int cssq_kqhoxfh187 = 0x7f1200f3;

  public static final int cssq_ksltlye128 = 0x7f1200f4;

  public static final int cssq_kvjlqxl309 = 0x7f1200f5;

  public static final int cssq_kwpmqgd84 = 0x7f1200f6;

  public static final int cssq_lbuankf140 = 0x7f1200f7;

  public static final int cssq_lecdykh192 = 0x7f1200f8;

  public static final int cssq_lemynvm333 = 0x7f1200f9;

  public static final int cssq_lgbgakn348 = 0x7f1200fa;

  public static final int cssq_lgcxzph197 = 0x7f1200fb;

  public static final int cssq_lhdsqvd99 = 0x7f1200fc;

  public static final int cssq_llljxxe127 = 0x7f1200fd;

  public static final int cssq_lpupjll297 = 0x7f1200fe;

  /**
   * The step to the next field carries out of the low byte, from 0x7f1200ff to 0x7f120100. The
   * values are whole ints, so nothing here handles the bytes separately, and the sequence simply
   * keeps rising by one.
   */
  public static final int cssq_lyqjyzg181 = 0x7f1200ff;

  /**
   * The first value whose low 16 bits reach 0x0100. Its position is 0x100 - 0x5d = 256 - 93 = 163,
   * matching the 163 fields listed before it.
   */
  public static final int cssq_manrkwb48 = 0x7f120100;

  public static final int cssq_maxkoeg160 = 0x7f120101;

  public static final int cssq_mbcjjcj236 = 0x7f120102;

  public static final int cssq_mcuczbc53 = 0x7f120103;

  public static final int cssq_mejcbei212 = 0x7f120104;

  public static final int cssq_mgnxpdl289 = 0x7f120105;

  public static final int cssq_mgvquck262 = 0x7f120106;

  public static final int cssq_mlrolek264 = 0x7f120107;

  public static final int cssq_mlvlpbg157 = 0x7f120108;

  public static final int cssq_mmzeelb37 = 0x7f120109;

  public static final int cssq_mngrejl295 = 0x7f12010a;

  public static final int cssq_mobhutm331 = 0x7f12010b;

  public static final int cssq_movwyai208 = 0x7f12010c;

  public static final int cssq_mqljpoc66 = 0x7f12010d;

  public static final int cssq_muhettk279 = 0x7f12010e;

  public static final int cssq_nblmom12 = 0x7f12010f;

  public static final int cssq_nbskemd90 = 0x7f120110;

  public static final int cssq_ndopxgc58 = 0x7f120111;

  public static final int cssq_ndyrgpg171 = 0x7f120112;

  public static final int cssq_neyprdm315 = 0x7f120113;

  public static final int cssq_nganwrl303 = 0x7f120114;

  public static final int cssq_nmgwpmi220 = 0x7f120115;

  public static final int cssq_nnnneie112 = 0x7f120116;

  public static final int cssq_npleixm335 = 0x7f120117;

  public static final int cssq_nqmmdnj247 = 0x7f120118;

  public static final int cssq_nsqarnf143 = 0x7f120119;

  public static final int cssq_nwkbpsi226 = 0x7f12011a;

  public static final int cssq_nxozlr17 = 0x7f12011b;

  public static final int cssq_oanmqkk270 = 0x7f12011c;

  public static final int cssq_obhkpmh194 = 0x7f12011d;

  public static final int cssq_oddnuum332 = 0x7f12011e;

  public static final int cssq_oeszsag156 = 0x7f12011f;

  public static final int cssq_oeuybs18 = 0x7f120120;

  public static final int cssq_ogdrvxc75 = 0x7f120121;

  public static final int cssq_ojxzmy24 = 0x7f120122;

  public static final int cssq_olwxoe4 = 0x7f120123;

  public static final int cssq_onjbehh189 = 0x7f120124;

  public static final int cssq_oopahgl292 = 0x7f120125;

  public static final int cssq_orgrmpi223 = 0x7f120126;

  public static final int cssq_osfthbj235 = 0x7f120127;

  public static final int cssq_ovsqydb29 = 0x7f120128;

  public static final int cssq_oxjaysl304 = 0x7f120129;

  public static final int cssq_ozwslmf142 = 0x7f12012a;

  public static final int cssq_pagjoqm328 = 0x7f12012b;

  public static final int cssq_pbgqehk267 = 0x7f12012c;

  public static final int cssq_pdjojhi215 = 0x7f12012d;

  public static final int cssq_pemrldi211 = 0x7f12012e;

  public static final int cssq_pfhewzl311 = 0x7f12012f;

  public static final int cssq_pjouguh202 = 0x7f120130;

  public static final int cssq_pknxstg175 = 0x7f120131;

  public static final int cssq_pkrqxlg167 = 0x7f120132;

  public static final int cssq_plmidnm325 = 0x7f120133;

  public static final int cssq_pqkwank273 = 0x7f120134;

  public static final int cssq_psdrqcm314 = 0x7f120135;

  public static final int cssq_pswkfvj255 = 0x7f120136;

  public static final int cssq_pvdvmue124 = 0x7f120137;

  public static final int cssq_pvyukxf153 = 0x7f120138;

  public static final int cssq_pvzhztb45 = 0x7f120139;

  public static final int cssq_pwbvvq16 = 0x7f12013a;

  public static final int cssq_pykiycd80 = 0x7f12013b;

  public static final int cssq_pzentsc70 = 0x7f12013c;

  public static final int cssq_qbldksh200 = 0x7f12013d;

  public static final int cssq_qciwrlm323 = 0x7f12013e;

  public static final int cssq_qfuwfzf155 = 0x7f12013f;

  /**
   * A field's position can be recovered from its value by subtracting 0x7f12005d. Here 0x7f120140
   * - 0x7f12005d = 0x140 - 0x5d = 320 - 93 = 227, so this is the 228th constant.
   */
  public static final int cssq_qhusnc2 = 0x7f120140;

  public static final int cssq_qkltyic60 = 0x7f120141;

  public static final int cssq_qoivorb43 = 0x7f120142;

  public static final int cssq_qoxtiz25 = 0x7f120143;

  public static final int cssq_qqzccah182 = 0x7f120144;

  public static final int cssq_qrzvpib34 = 0x7f120145;

  public static final int cssq_qtftxvf151 = 0x7f120146;

  public static final int cssq_qxqsayh206 = 0x7f120147;

  public static final int cssq_qxvfft19 = 0x7f120148;

  public static final int cssq_qykiaxk283 = 0x7f120149;

  public static final int cssq_qyogivc73 = 0x7f12014a;

  public static final int cssq_qyyadwl308 = 0x7f12014b;

  public static final int cssq_qzzhpvl307 = 0x7f12014c;

  public static final int cssq_rapguqh198 = 0x7f12014d;

  public static final int cssq_rbrdkbf131 = 0x7f12014e;

  public static final int cssq_rckjeoe118 = 0x7f12014f;

  public static final int cssq_rcuvmcb28 = 0x7f120150;

  public static final int cssq_rfsjqke114 = 0x7f120151;

  public static final int cssq_rfwechf137 = 0x7f120152;

  public static final int cssq_rhodqwf152 = 0x7f120153;

  public static final int cssq_rjvtsfg161 = 0x7f120154;

  public static final int cssq_rkhkxjc61 = 0x7f120155;

  public static final int cssq_rnhvcod92 = 0x7f120156;

  public static final int cssq_rrfrtrk277 = 0x7f120157;

  public static final int cssq_rtzxqqe120 = 0x7f120158;

  public static final int cssq_rveizkl296 = 0x7f120159;

  public static final int cssq_rxaefwj256 = 0x7f12015a;

  public static final int cssq_rxnpymm324 = 0x7f12015b;

  public static final int cssq_sbqljmk272 = 0x7f12015c;

  public static final int cssq_scvexgi214 = 0x7f12015d;

  public static final int cssq_seykmh7 = 0x7f12015e;

  public static final int cssq_sfypokd88 = 0x7f12015f;

  public static final int cssq_sidwwxd101 = 0x7f120160;

  public static final int cssq_sievwyg180 = 0x7f120161;

  public static final int cssq_skpundk263 = 0x7f120162;

  public static final int cssq_slezrrj251 = 0x7f120163;

  public static final int cssq_sqxabsd96 = 0x7f120164;

  public static final int cssq_srrmoik268 = 0x7f120165;

  public static final int cssq_srwqpeb30 = 0x7f120166;

  public static final int cssq_sshccan338 = 0x7f120167;

  public static final int cssq_sutvzki218 = 0x7f120168;

  public static final int cssq_suyrzii216 = 0x7f120169;

  public static final int cssq_syqoqhc59 = 0x7f12016a;

  public static final int cssq_sytncng169 = 0x7f12016b;

  public static final int cssq_szttode107 = 0x7f12016c;

  public static final int cssq_tavrbjm321 = 0x7f12016d;

  public static final int cssq_tbabsre121 = 0x7f12016e;

  public static final int cssq_tblndsj252 = 0x7f12016f;

  public static final int cssq_tdtjhjj243 = 0x7f120170;

  public static final int cssq_tdzsxn13 = 0x7f120171;

  public static final int cssq_tjyrtce106 = 0x7f120172;

  public static final int cssq_tlaoiil294 = 0x7f120173;

  public static final int cssq_tomikte123 = 0x7f120174;

  public static final int cssq_tqnmtge110 = 0x7f120175;

  public static final int cssq_tswpxae104 = 0x7f120176;

  public static final int cssq_tutebfe109 = 0x7f120177;

  public static final int cssq_tvbbqwd100 = 0x7f120178;

  public static final int cssq_tvrpjee108 = 0x7f120179;

  public static final int cssq_txpjekg166 = 0x7f12017a;

  public static final int cssq_ubemwyf154 = 0x7f12017b;

  public static final int cssq_ucmnxg6 = 0x7f12017c;

  public static final int cssq_ugvgutj253 = 0x7f12017d;

  public static final int cssq_uhypxdn341 = 0x7f12017e;

  /**
   * Though its trailing number is 0, this field sorts after every name from a to t. It lands at
   * position 0x17f - 0x5d = 383 - 93 = 290, giving 0x7f12017f.
   */
  public static final int cssq_uiwkea0 = 0x7f12017f;

  public static final int cssq_uktrfvh203 = 0x7f120180;

  public static final int cssq_umoxdne117 = 0x7f120181;

  public static final int cssq_uptovjn347 = 0x7f120182;

  public static final int cssq_usowjbn339 = 0x7f120183;

  public static final int cssq_usrhpfm317 = 0x7f120184;

  public static final int cssq_uumshrm329 = 0x7f120185;

  public static final int cssq_uwqqjac52 = 0x7f120186;

  public static final int cssq_uxaajwe126 = 0x7f120187;

  public static final int cssq_uxzpyqb42 = 0x7f120188;

  public static final int cssq_vcaruol300 = 0x7f120189;

  public static final int cssq_vcifagf136 = 0x7f12018a;

  public static final int cssq_veccsvk281 = 0x7f12018b;

  public static final int cssq_vfmliub46 = 0x7f12018c;

  public static final int cssq_vgskfpn353 = 0x7f12018d;

  public static final int cssq_vhaseab26 = 0x7f12018e;

  public static final int cssq_vhnogej238 = 0x7f12018f;

  public static final int cssq_vlnsgze129 = 0x7f120190;

  public static final int cssq_vmfhxd3 = 0x7f120191;

  public static final int cssq_vpakkuk280 = 0x7f120192;

  public static final int cssq_vueyyeh186 = 0x7f120193;

  public static final int cssq_vuuigdh185 = 0x7f120194;

  public static final int cssq_vwgfofl291 = 0x7f120195;

  public static final int cssq_vxyamad78 = 0x7f120196;

  public static final int cssq_vzmhvmg168 = 0x7f120197;

  public static final int cssq_wdnzffk265 = 0x7f120198;

  public static final int cssq_wexmsf5 = 0x7f120199;

  public static final int cssq_wfyxfzd103 = 0x7f12019a;

  public static final int cssq_wgmxwwk282 = 0x7f12019b;

  public static final int cssq_wjcjqob40 = 0x7f12019c;

  public static final int cssq_wmpyxhn345 = 0x7f12019d;

  public static final int cssq_wovxobd79 = 0x7f12019e;

  public static final int cssq_wpdttfb31 = 0x7f12019f;

  public static final int cssq_wprqyfn343 = 0x7f1201a0;

  public static final int cssq_wrzjrqf146 = 0x7f1201a1;

  public static final int cssq_wugaven342 = 0x7f1201a2;

  public static final int cssq_wxmofnl299 = 0x7f1201a3;

  public static final int cssq_wyopvef134 = 0x7f1201a4;

  public static final int cssq_xagoibl287 = 0x7f1201a5;

  public static final int cssq_xfcucb1 = 0x7f1201a6;

  public static final int cssq_xhpyyff135 = 0x7f1201a7;

  public static final int cssq_xjjxyak260 = 0x7f1201a8;

  public static final int cssq_xoelehg163 = 0x7f1201a9;

  public static final int cssq_xpngvul306 = 0x7f1201aa;

  public static final int cssq_xqsxcon352 = 0x7f1201ab;

  public static final int cssq_xrbozbk261 = 0x7f1201ac;

  public static final int cssq_xwvsctc71 = 0x7f1201ad;

  public static final int cssq_xzhlegj240 = 0x7f1201ae;

  public static final int cssq_yfgfmzh207 = 0x7f1201af;

  public static final int cssq_yioiwsm330 = 0x7f1201b0;

  public static final int cssq_yitlto14 = 0x7f1201b1;

  public static final int cssq_yjejabe105 = 0x7f1201b2;

  public static final int cssq_ymwnbed82 = 0x7f1201b3;

  public static final int cssq_yqoitmb38 = 0x7f1201b4;

  public static final int cssq_yyhxyx23 = 0x7f1201b5;

  public static final int cssq_zglmeem316 = 0x7f1201b6;

  public static final int cssq_zjjkjxh205 = 0x7f1201b7;

  public static final int cssq_zmtbygn344 = 0x7f1201b8;

  public static final int cssq_zpyjoaf130 = 0x7f1201b9;

  public static final int cssq_zqextoi222 = 0x7f1201ba;

  public static final int cssq_zqqofhb33 = 0x7f1201bb;

  public static final int cssq_zrqbmrg173 = 0x7f1201bc;

  public static final int cssq_ztjqedc55 = 0x7f1201bd;

  public static final int cssq_zwxdbpc67 = 0x7f1201be;

  /**
   * Highest value in the table. 0x1bf - 0x5d = 447 - 93 = 354 steps above the first field, which
   * gives 355 constants in all. Because callers hold copies of these literals, changing any value
   * here takes effect elsewhere only after every class that reads it is recompiled.
   */
  public static final int cssq_zxcvwhd85 = 0x7f1201bf;

  /**
   * Private and empty, so no instance is ever created and the fields are used only through the
   * class name. With this as the only constructor, no subclass could call a superclass
   * constructor, which agrees with the final modifier on the class.
   */
  private R$string() {
  }
}
