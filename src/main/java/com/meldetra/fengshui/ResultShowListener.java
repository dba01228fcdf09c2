/*
 * Click handler on the Jiuxinglm screen that reads and checks the inputs and computes the result.
 * It packs the result into an HTML table in RegistrationManager.extraHtml, sets showNineStarResult
 * as the only flag, and opens webshow. Nothing happens if the inputs fail validation.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.Codec;
import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class ResultShowListener implements View.OnClickListener {
	final Jiuxinglm activity;
	ResultShowListener(Jiuxinglm act){
		this.activity= act;
	}

	@Override
	public void onClick(View arg0) {
		  // dateValid is set to true before readInputs, so the check below reflects this click's
		  // inputs and not a false value left by an earlier click.
		  Codec.dateValid= true;
		  activity.readInputs(); 	
		  // On invalid input nothing else runs: the flags, extraHtml and the current screen stay
		  // as they were.
		  if(Codec.dateValid){
		  RegistrationManager.resetFlags();
		  RegistrationManager.showNineStarResult = true;
		
		  // calculate runs before the HTML is built, because the table reads branchDirections,
		  // trigramDirections, starName and resultHtml from the activity.
		  activity.calculate();		    
		        
		    // The font size, title font size and cell background come from RegistrationManager, so
		    // the table follows the current display settings.
		    RegistrationManager.extraHtml = 
		    "<table style='border-collapse: collapse; font-size: " + RegistrationManager.fontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>"+
				"\t<tr>"+
				"\t\t<td style='width: 300pt; ' height='40'><font color='#FF3300' style='font-size: " + RegistrationManager.titleFontSize + ";'>　　九星论命</font></td>"+
				"\t</tr>"+
				"\t<tr>"+
				"\t\t<td bgcolor=" + RegistrationManager.backgroundColor + ">您的桃花位在："+ activity.branchDirections +
				"<br>您的文昌位在："+ activity.trigramDirections+"<br>您的命卦是："+
				activity.starName+"<br>"+activity.resultHtml+
				"</td>"+
				"\t</tr>"+
				"</table><br>";
				
				
		    	// extraHtml and the flag are both assigned before webshow starts.
		    	Intent intent = new Intent();
			    intent.setClass(activity, webshow.class);
			    activity.startActivity(intent);
		  }
		}
	
	}
